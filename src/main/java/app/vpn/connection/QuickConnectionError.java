/*
 * Connection error for a failed quick connection, usually used through INSTANCE. Every instance
 * equals every other one, so the fixed hashCode is consistent, and toString returns the tag
 * "QuickConnection".
 */
package app.vpn.connection;

public final class QuickConnectionError implements ConnectError {
  public static final QuickConnectionError INSTANCE = new QuickConnectionError();

  @Override
  public final String message() {
    return "Quick Connection failed";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof QuickConnectionError)) return false;
    QuickConnectionError that = (QuickConnectionError) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return -1434504121;
  }

  @Override
  public final String toString() {
    return "QuickConnection";
  }
}
