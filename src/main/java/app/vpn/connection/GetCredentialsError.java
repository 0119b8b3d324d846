/*
 * Connection error that carries an optional detail text from fetching credentials. The display
 * message is built once in the constructor, and equality and hashing depend only on error. That
 * makes two instances with the same detail, or both null, interchangeable as map keys.
 */
package app.vpn.connection;

import kotlin.jvm.internal.Intrinsics;
import text.TextFormat;

public final class GetCredentialsError implements ConnectError {
  public final String error;

  public final String message;

  public GetCredentialsError(final String error) {
    this.error = error;
    // A null error becomes "Unknown". For example, error "timeout" gives "Get Credentials error:
    // timeout", while null gives "Get Credentials error: Unknown".
    this.message = "Get Credentials error: "
        .concat(error == null ? "Unknown" : this.error);
  }

  @Override
  public final String message() {
    return message;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof GetCredentialsError)) return false;

    GetCredentialsError that = (GetCredentialsError) other;

    // Intrinsics.areEqual compares null-safely, so two null errors count as equal.
    if (!Intrinsics.areEqual(error, that.error)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // A null error hashes to 0, which matches the null-safe equals above.
    return error == null ? 0 : error.hashCode();
  }

  @Override
  public final String toString() {
    // TextFormat.appendAndBuild builds the text from the prefix, the raw error and the closing
    // parenthesis, so toString shows the unsubstituted error value.
    return TextFormat.appendAndBuild(new StringBuilder("GetCredentials(error="), error, ")");
  }
}
