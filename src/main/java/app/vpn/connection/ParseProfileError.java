/*
 * Connection error for a profile that could not be parsed, usually used through INSTANCE. Any two
 * instances are equal, which the constant hashCode matches, and toString returns "ParseProfile".
 */
package app.vpn.connection;

public final class ParseProfileError implements ConnectError {
  public static final ParseProfileError INSTANCE = new ParseProfileError();

  @Override
  public final String message() {
    return "Parse profile error";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ParseProfileError)) return false;
    ParseProfileError that = (ParseProfileError) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return 945173850;
  }

  @Override
  public final String toString() {
    return "ParseProfile";
  }
}
