/*
 * Connection error for an expired token, usually used through INSTANCE. All instances compare
 * equal, which the fixed hashCode agrees with, and toString yields the tag "TokenExpired".
 */
package app.vpn.connection;

public final class TokenExpiredError implements ConnectError {
  public static final TokenExpiredError INSTANCE = new TokenExpiredError();

  @Override
  public final String message() {
    return "Token has been expired";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TokenExpiredError)) return false;
    TokenExpiredError that = (TokenExpiredError) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return 489756880;
  }

  @Override
  public final String toString() {
    return "TokenExpired";
  }
}
