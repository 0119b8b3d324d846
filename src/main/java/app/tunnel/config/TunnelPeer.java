/*
 * Holds one remote peer's settings (allowed IPs, endpoint, keepalive, pre-shared key and public
 * key) as strings in an immutable value object that is compared and hashed over all five fields.
 */
package app.tunnel.config;

import kotlin.jvm.internal.Intrinsics;


public final class TunnelPeer {
    public final String allowedIps;
    public final String endpoint;
    public final String persistentKeepAlive;
    public final String preSharedKey;
    public final String publicKey;

    public TunnelPeer(String allowedIps, String endpoint, String persistentKeepAlive, String preSharedKey, String publicKey) {
        // Nothing is checked here, yet hashCode dereferences allowedIps and publicKey. Those two
        // must therefore be non-null before the object is hashed or put in a hash set.
        this.allowedIps = allowedIps;
        this.endpoint = endpoint;
        this.persistentKeepAlive = persistentKeepAlive;
        this.preSharedKey = preSharedKey;
        this.publicKey = publicKey;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TunnelPeer)) {
            return false;
        }
        TunnelPeer tunnelPeer = (TunnelPeer) other;
        // Each field compares by string value, and two nulls count as equal.
        return Intrinsics.areEqual(this.allowedIps, tunnelPeer.allowedIps) && Intrinsics.areEqual(this.endpoint, tunnelPeer.endpoint) && Intrinsics.areEqual(this.persistentKeepAlive, tunnelPeer.persistentKeepAlive) && Intrinsics.areEqual(this.preSharedKey, tunnelPeer.preSharedKey) && Intrinsics.areEqual(this.publicKey, tunnelPeer.publicKey);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = this.allowedIps.hashCode() * 31;
        String endpoint = this.endpoint;
        // Endpoint, keepalive and pre-shared key each add 0 when null, and each step multiplies by
        // 31 before the next field is added.
        int withEndpoint = (hash + (endpoint == null ? 0 : endpoint.hashCode())) * 31;
        String persistentKeepAlive = this.persistentKeepAlive;
        int withKeepAlive = (withEndpoint + (persistentKeepAlive == null ? 0 : persistentKeepAlive.hashCode())) * 31;
        String preSharedKey = this.preSharedKey;
        return this.publicKey.hashCode() + ((withKeepAlive + (preSharedKey != null ? preSharedKey.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The output includes the pre-shared key and the public key in full.
        return "TunnelPeer(allowedIps=" + this.allowedIps + ", endpoint=" + this.endpoint + ", persistentKeepAlive=" + this.persistentKeepAlive + ", preSharedKey=" + this.preSharedKey + ", publicKey=" + this.publicKey + ")";
    }
}
