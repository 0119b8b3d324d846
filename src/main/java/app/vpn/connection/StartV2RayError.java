/*
 * Connection error for a V2Ray start failure, usually used through INSTANCE. Any two instances are
 * equal, so the constant hashCode is consistent, and toString returns the short tag "StartV2Ray".
 */
package app.vpn.connection;

public final class StartV2RayError implements ConnectError {
  public static final StartV2RayError INSTANCE = new StartV2RayError();

  @Override
  public final String message() {
    return "Start V2Ray error";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof StartV2RayError)) return false;
    StartV2RayError that = (StartV2RayError) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1186381744;
  }

  @Override
  public final String toString() {
    return "StartV2Ray";
  }
}
