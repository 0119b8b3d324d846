package app.vpn.connection;

import app.actions.AlwaysOnHandler;
import resources.StringResources;

/**
 * Holds the Wireguard initializer.
 */
public final class WireguardHolder {
  public final AlwaysOnHandler initializer;

  public WireguardHolder(final AlwaysOnHandler initializer) {
    // Checked for null under the parameter name wireguardInitializer before it is stored.
    StringResources.checkNotNullParameter("wireguardInitializer", initializer);
    this.initializer = initializer;
  }
}
