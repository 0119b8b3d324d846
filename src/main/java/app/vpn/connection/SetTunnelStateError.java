/*
 * Connection error for a failure while setting the tunnel state, usually used through INSTANCE.
 * Equality ignores identity beyond the type, the constant hashCode matches that, and toString
 * returns "SetTunnelState".
 */
package app.vpn.connection;

public final class SetTunnelStateError implements ConnectError {
  public static final SetTunnelStateError INSTANCE = new SetTunnelStateError();

  @Override
  public final String message() {
    return "Set Wireguard tunnel state error";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SetTunnelStateError)) return false;
    SetTunnelStateError that = (SetTunnelStateError) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return -535223253;
  }

  @Override
  public final String toString() {
    return "SetTunnelState";
  }
}
