/*
 * Immutable wrapper that passes a single AlwaysOnHandler around, rejecting null at construction.
 */
package app.vpn.connection;

import kotlin.jvm.internal.Intrinsics;
import app.actions.AlwaysOnHandler;

/**
 * Holds the Wireguard initializer.
 */
public final class WireguardHolder {
  public final AlwaysOnHandler initializer;

  public WireguardHolder(final AlwaysOnHandler initializer) {
    // The null check reports the parameter as "wireguardInitializer", not as "initializer".
    Intrinsics.checkNotNullParameter(initializer, "wireguardInitializer");
    this.initializer = initializer;
  }
}
