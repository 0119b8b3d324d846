package app.tunnel.config;

/** A tunnel's state as the app shows it. */
public enum TunnelState {
    DOWN,
    /**
     * Same constants in the same order as ServiceState.
     */
    TOGGLE,
    UP
}
