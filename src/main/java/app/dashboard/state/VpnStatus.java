package app.dashboard.state;

/**
 * The VPN's state on the dashboard: Connected, Connecting, Disconnected or Disconnecting.
 */
public interface VpnStatus {
}
