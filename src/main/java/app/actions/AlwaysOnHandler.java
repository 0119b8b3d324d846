package app.actions;

import app.tunnel.WireGuardRepository;

import coroutines.Dispatchers;

import coroutines.ContextScope;

/**
 * Holds the scope that ClickAction kind 0 launches AlwaysOnContinuation on.
 */
public final class AlwaysOnHandler {
    public final WireGuardRepository repository;
    public final ContextScope scope;

    public AlwaysOnHandler(WireGuardRepository wireGuardRepository) {
        this.repository = wireGuardRepository;
        this.scope = coroutines.Launchers.coroutineScope(Dispatchers.MAIN);
    }

    /** Brings the WireGuard tunnels up on the handler's scope, off the main thread. */
    public final void handleAlwaysOn() {
        coroutines.Launchers.launch(this.scope, Dispatchers.IO, null, new AlwaysOnContinuation(this, null), 2);
    }
}
