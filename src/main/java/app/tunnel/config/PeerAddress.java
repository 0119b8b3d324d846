/*
 * Holds an address, a listen port and a peer endpoint as strings, together with raw public key
 * bytes. The byte array is kept as passed, without copying.
 */
package app.tunnel.config;

import kotlin.jvm.internal.Intrinsics;


public final class PeerAddress {
    public final String address;
    public final String listenPort;
    public final String peerEndpoint;
    public final byte[] publicKeyBytes;

    public PeerAddress(String address, String host, String listenPort, String peerEndpoint, byte[] publicKeyBytes) {
        // The string arguments must be non-null; the key bytes may be null.
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(listenPort, "listenPort");
        Intrinsics.checkNotNullParameter(peerEndpoint, "peerEndpoint");
        this.address = address;
        this.listenPort = listenPort;
        this.peerEndpoint = peerEndpoint;
        this.publicKeyBytes = publicKeyBytes;
    }
}
