package app.reducers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.dashboard.state.Connecting;
import app.dashboard.state.DashboardScreenState;

import co.talrilio.vpn.based.state.Status;

/**
 * Dashboard state changes that carry one flag. Kind 0 shows loading (or the content when the flag
 * is false), kind 1 starts Connecting with the flag as its quick-connect mark, and kind 2 keeps a
 * connect that has begun in Connecting.
 */
public final class FlagReducer extends Lambda implements Function1 {
    public final int kind;
    public final boolean flag;

    public FlagReducer(int kind, boolean flag) {
        super(1);
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        DashboardScreenState state = (DashboardScreenState) obj;
        // Any kind other than 0 and 1 acts as 2.
        switch (kind) {
            case 0:
                return DashboardScreenState.copy(state, flag ? Status.Loading.INSTANCE : Status.Data.INSTANCE, null, false, false, null, null, false, 126);
            case 1:
                return DashboardScreenState.copy(state, null, new Connecting(flag), false, false, null, null, false, 125);
            default:
                // A status already in Connecting is kept with its quick-connect mark; any other
                // status becomes a new Connecting.
                return state.vpnStatus instanceof Connecting ? state
                        : DashboardScreenState.copy(state, null, new Connecting(flag), false, false, null, null, false, 125);
        }
    }
}
