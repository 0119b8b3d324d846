/*
 * Pairs one TunnelInterface with its list of TunnelPeer entries as a value object whose equality,
 * hash and text form cover both parts.
 */
package app.tunnel.config;


import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class TunnelConfig {
    public final TunnelInterface tunnelInterface;
    public final List<TunnelPeer> peers;

    public TunnelConfig(TunnelInterface tunnelInterface, List<TunnelPeer> peers) {
        // No argument is checked, so either part may be null. The peer list is stored as given
        // rather than copied.
        this.tunnelInterface = tunnelInterface;
        this.peers = peers;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TunnelConfig)) {
            return false;
        }
        TunnelConfig tunnelConfig = (TunnelConfig) other;
        // Peer lists are compared with List.equals, so the same peers in a different order make
        // two configs unequal.
        return Intrinsics.areEqual(this.tunnelInterface, tunnelConfig.tunnelInterface) && Intrinsics.areEqual(this.peers, tunnelConfig.peers);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Either field may be null, as the constructor and equals allow, and then hashes as 0.
        return (this.peers == null ? 0 : this.peers.hashCode()) + ((this.tunnelInterface == null ? 0 : this.tunnelInterface.hashCode()) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TunnelConfig(tunnelInterface=" + this.tunnelInterface + ", peers=" + this.peers + ")";
    }
}
