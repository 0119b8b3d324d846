/*
 * Applies one dashboard state change: invoke takes the current state and returns a copy with the
 * held value, cast to ConnectParams, as the city.
 */
package lambdas;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.dashboard.state.DashboardScreenState;
import app.store.ConnectParams;

/**
 * A dashboard state change that carries a value. Kind 12 selects the given city.
 */
public final class StateUpdateLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object value;

    public StateUpdateLambda(int kind, Object value) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        DashboardScreenState state = (DashboardScreenState) obj;
        // A value that is not a ConnectParams throws ClassCastException here; null passes the
        // cast.
        return DashboardScreenState.copy(state, null, null, false, false, (ConnectParams) value, null, false, 111);
    }
}
