package lambdas;

import app.dashboard.state.DashboardScreenState;
import app.store.ConnectParams;

/**
 * A dashboard state change that carries a value. Kind 12 selects the given city.
 */
public final class StateUpdateLambda extends f4.j_2 implements e4.c_2 {
    public final int kind;
    public final Object value;

    public StateUpdateLambda(int kind, Object value) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object n(Object obj) {
        DashboardScreenState state = (DashboardScreenState) obj;
        return DashboardScreenState.copy(state, null, null, false, false, (ConnectParams) value, null, false, 111);
    }
}
