/*
 * Connection error for a user who is not enrolled, usually used through INSTANCE. All instances
 * compare equal, so the fixed hashCode is consistent, and toString yields "NotEnrolled".
 */
package app.vpn.connection;

public final class NotEnrolledError implements ConnectError {
  public static final NotEnrolledError INSTANCE = new NotEnrolledError();

  @Override
  public final String message() {
    return "User not enrolled";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NotEnrolledError)) return false;
    NotEnrolledError that = (NotEnrolledError) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return -1769751212;
  }

  @Override
  public final String toString() {
    return "NotEnrolled";
  }
}
