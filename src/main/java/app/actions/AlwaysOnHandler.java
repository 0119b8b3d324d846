package app.actions;

import app.tunnel.WireGuardRepository;

import p4.K_2;

import u4.e_2;
import u4.o_2;

/**
 * Holds the scope that ClickAction kind 0 launches AlwaysOnContinuation on.
 */
public final class AlwaysOnHandler {
    public final WireGuardRepository repository;
    public final e_2 scope;

    public AlwaysOnHandler(WireGuardRepository wireGuardRepository) {
        this.repository = wireGuardRepository;
        w4.e_2 defaultDispatcher = K_2.a;
        this.scope = H2.b_2.d(o_2.a);
    }

    /** Brings the WireGuard tunnels up on the handler's scope, off the main thread. */
    public final void handleAlwaysOn() {
        H2.b_2.q0(this.scope, K_2.b, null, new AlwaysOnContinuation(this, null), 2);
    }
}
