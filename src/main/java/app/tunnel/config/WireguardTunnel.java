/*
 * Describes a named tunnel with its state, optional TunnelConfig and duration, plus a subscription
 * id and a server id that both start null. It is compared, hashed and printed over all six fields.
 */
package app.tunnel.config;

import kotlin.jvm.internal.Intrinsics;


public final class WireguardTunnel {
    public final String name;
    public final TunnelState state;
    public final TunnelConfig config;
    public final Long subscriptionId;
    /**
     * This is the only mutable field, and it takes part in equals and hashCode. Assigning it while
     * the tunnel is a key in a hash-based collection leaves the tunnel filed under its old hash.
     */
    public String serverId;
    public final Long duration;

    public WireguardTunnel(String name, TunnelState state, TunnelConfig tunnelConfig, Long duration) {
        // Only name is checked; state, config and duration may be null, though hashCode needs a
        // non-null state.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.state = state;
        this.config = tunnelConfig;
        this.subscriptionId = null;
        this.serverId = null;
        this.duration = duration;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireguardTunnel)) {
            return false;
        }
        WireguardTunnel wireguardTunnel = (WireguardTunnel) other;
        // State is compared with ==, so two states match only when they are the same instance.
        return Intrinsics.areEqual(this.name, wireguardTunnel.name) && this.state == wireguardTunnel.state && Intrinsics.areEqual(this.config, wireguardTunnel.config) && Intrinsics.areEqual(this.subscriptionId, wireguardTunnel.subscriptionId) && Intrinsics.areEqual(this.serverId, wireguardTunnel.serverId) && Intrinsics.areEqual(this.duration, wireguardTunnel.duration);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from name and state, then folds in config, subscriptionId, serverId and duration
        // with the multiplier 31, each null adding 0.
        int hash = (this.state.hashCode() + (this.name.hashCode() * 31)) * 31;
        TunnelConfig tunnelConfig = this.config;
        int withConfig = (hash + (tunnelConfig == null ? 0 : tunnelConfig.hashCode())) * 31;
        Long subscriptionId = this.subscriptionId;
        int withSubscription = (withConfig + (subscriptionId == null ? 0 : subscriptionId.hashCode())) * 31;
        String serverId = this.serverId;
        int withServer = (withSubscription + (serverId == null ? 0 : serverId.hashCode())) * 31;
        Long duration = this.duration;
        return withServer + (duration != null ? duration.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        String serverId = this.serverId;
        return "WireguardTunnel(name=" + this.name + ", state=" + this.state + ", config=" + this.config + ", subscriptionId=" + this.subscriptionId + ", serverId=" + serverId + ", duration=" + this.duration + ")";
    }
}
