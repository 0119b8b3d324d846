/*
 * Connection error for a banned user, usually used through the shared INSTANCE. equals treats any
 * two BannedError objects as equal, and the fixed hashCode agrees with that. toString gives the
 * short tag "Banned".
 */
package app.vpn.connection;

public final class BannedError implements ConnectError {
  public static final BannedError INSTANCE = new BannedError();

  @Override
  public final String message() {
    return "User has been banned";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof BannedError)) return false;
    BannedError that = (BannedError) other;
    return true;
  }

  @Override
  public final int hashCode() {
    // A constant hash is correct here because equality does not depend on any field.
    return -1640708094;
  }

  @Override
  public final String toString() {
    return "Banned";
  }
}
