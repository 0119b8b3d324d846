/*
 * Common type for the ways a connection attempt can fail. Callers read a human-readable
 * description through message().
 */
package app.vpn.connection;

public interface ConnectError {
  public abstract String message();
}
