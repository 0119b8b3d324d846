/*
 * Groups four mutable fields, all null until a caller assigns them.
 */
package app.tunnel.config;

import app.backend.ServiceState;
import app.config.WgConfig;

public final class TunnelDraft {
    public String serverId;
    public ServiceState sourceRef;
    public WgConfig targetRef;
    public Long subscriptionId;
}
