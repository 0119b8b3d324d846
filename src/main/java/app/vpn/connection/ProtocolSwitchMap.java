/*
 * Builds, once at class load, a lookup table from Protocol ordinals to small case numbers: 1 for
 * WIREGUARD, 2 for V2RAY and 0 for any other constant. Code that switches on a Protocol can index
 * this array by ordinal.
 */
package app.vpn.connection;

import co.talrilio.vpn.based.network.model.Protocol;

/**
 * Maps each {@link Protocol} ordinal to its switch case number.
 */
public abstract class ProtocolSwitchMap {
  public static final int[] $SwitchMap$co$sentinel$vpn$based$network$model$Protocol;

  static {
    // The array is sized from the runtime enum, so ordinals of constants added later still index
    // inside it and read as 0.
    int[] map = new int[Protocol.values().length];
    try {
      // Each entry sits in its own try, so a constant missing at runtime leaves its slot 0 instead
      // of failing class initialisation.
      map[Protocol.WIREGUARD.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[Protocol.V2RAY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$co$sentinel$vpn$based$network$model$Protocol = map;
  }
}
