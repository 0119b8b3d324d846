/*
 * Connection error for a failure to create the tunnel, usually used through INSTANCE. Every
 * instance equals every other one, so its constant hashCode is consistent, and toString returns
 * the tag "CreateTunnel".
 */
package app.vpn.connection;

public final class CreateTunnelError implements ConnectError {
  public static final CreateTunnelError INSTANCE = new CreateTunnelError();

  @Override
  public final String message() {
    return "Create Wireguard tunnel error";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CreateTunnelError)) return false;
    CreateTunnelError that = (CreateTunnelError) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return 489782888;
  }

  @Override
  public final String toString() {
    return "CreateTunnel";
  }
}
