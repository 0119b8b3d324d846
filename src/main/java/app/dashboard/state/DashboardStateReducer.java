/*
 * Holds the dashboard's state transitions as Function1 objects: each instance stores an index, and
 * reduce switches on it to return a copy of the state with one or two fields replaced through
 * DashboardScreenState.copy. invoke hands its argument to reduce, so these objects serve wherever
 * a state-to-state function is expected. Since the result depends on the index alone, named
 * constants that share an index behave identically. The static helpers build other update objects
 * for loading, connecting and city selection.
 */
package app.dashboard.state;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.reducers.FlagReducer;

import co.talrilio.vpn.based.state.Status;
import co.talrilio.vpn.based.viewModel.dashboard.CityModel;
import co.talrilio.vpn.based.viewModel.dashboard.ProtocolFactory;

import lambdas.StateUpdateLambda;

public final class DashboardStateReducer extends Lambda implements Function1 {
    public static final DashboardStateReducer setBannedStatus;
    public static final DashboardStateReducer setCityCleared;
    public static final DashboardStateReducer setCityUnselected;
    public static final DashboardStateReducer setConnectedCity;
    public static final DashboardStateReducer setConnectedStatus;
    public static final DashboardStateReducer setConnectingState;
    public static final DashboardStateReducer setDefaultState;
    public static final DashboardStateReducer setDisconnectedState;
    public static final DashboardStateReducer setErrorAlertVisible;
    public static final DashboardStateReducer setLoadingStatus;
    public static final DashboardStateReducer setOutdatedStatus;
    public static final DashboardStateReducer setQuickConnect;
    public static final DashboardStateReducer setServerOutdated;
    public static final DashboardStateReducer setStatusFalse;
    public static final DashboardStateReducer setVpnTrue;
    /**
     * Pairs sharing an index act alike: RETRY and setVpnTrue are 13, CONFIRM_ALERT and
     * setConnectingState are 10, DISMISS_ALERT and setDisconnectedState are 11,
     * setDisconnectedCity and setCityUnselected are 12.
     */
    public static final DashboardStateReducer resetStatus = new DashboardStateReducer(0);
    public static final DashboardStateReducer RETRY = new DashboardStateReducer(13);
    public static final DashboardStateReducer CONFIRM_ALERT = new DashboardStateReducer(10);
    public static final DashboardStateReducer DISMISS_ALERT = new DashboardStateReducer(11);
    public static final DashboardStateReducer setDisconnectedCity = new DashboardStateReducer(12);

    /**
     * Selects the branch in reduce; 0 to 14 each have a case, and any other value, such as 15 for
     * setDefaultState, falls to default.
     */
    public final int index;

    static {
        setQuickConnect = new DashboardStateReducer(7);
        setServerOutdated = new DashboardStateReducer(8);
        setOutdatedStatus = new DashboardStateReducer(4);
        setBannedStatus = new DashboardStateReducer(3);
        setErrorAlertVisible = new DashboardStateReducer(5);
        setLoadingStatus = new DashboardStateReducer(1);
        setConnectedStatus = new DashboardStateReducer(2);
        setStatusFalse = new DashboardStateReducer(6);
        setVpnTrue = new DashboardStateReducer(13);
        setConnectedCity = new DashboardStateReducer(14);
        setDefaultState = new DashboardStateReducer(15);
        setCityCleared = new DashboardStateReducer(9);
        setConnectingState = new DashboardStateReducer(10);
        setDisconnectedState = new DashboardStateReducer(11);
        setCityUnselected = new DashboardStateReducer(12);
    }

    public DashboardStateReducer(int i) {
        super(1);
        this.index = i;
    }

    /** Shows the loading state, or the content when loading ends. */
    public static FlagReducer setLoading(boolean loading) {
        return new FlagReducer(0, loading);
    }

    /** A connect to the country's server begins: the status stays Connecting. */
    public static FlagReducer setVpnStart(String countryId, int serverId) {
        return new FlagReducer(2, false);
    }

    /** Selects the city picked on a map. */
    public static StateUpdateLambda setCityModel(CityModel city) {
        // Turns the city's id, server name, server id and server coordinates into a descriptor and
        // wraps it in the same kind-12 StateUpdateLambda that CityChangedHandler sends.
        return new StateUpdateLambda(12, ProtocolFactory.INSTANCE.createDescriptor(city.getId(), city.getServerName(), city.getServerId(), city.getServerLatitude(), city.getServerLongitude()));
    }

    public final DashboardScreenState reduce(DashboardScreenState state) {
        // Shared replacement values: pending is the Loading status used by cases 2 and 9, and
        // disconnected is the VPN status used by several cases.
        Status.Loading pending = Status.Loading.INSTANCE;
        Disconnected disconnected = Disconnected.INSTANCE;
        switch (this.index) {
            // Each case first rejects a null state, then calls copy with a mask whose clear bits
            // mark the fields it replaces. Here 125 clears only bit 2, so vpnStatus becomes
            // Disconnecting.
            case 0:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, null, Disconnecting.INSTANCE, false, false, null, null, false, 125);
            // Mask 125: vpnStatus becomes Disconnected, all else kept.
            case 1:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, null, disconnected, false, false, null, null, false, 125);
            // Mask 124 clears bits 1 and 2: status becomes Loading and vpnStatus Disconnected.
            case 2:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, pending, disconnected, false, false, null, null, false, 124);
            // Mask 123 clears bit 4 only: isBanned becomes true.
            case 3:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, null, null, true, false, null, null, false, 123);
            // Mask 61 is 127 minus 2 and 64, so vpnStatus becomes Disconnected and the error alert
            // turns on.
            case 4:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, null, disconnected, false, false, null, null, true, 61);
            // Mask 126 clears bit 1: status becomes Data.
            case 5:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, Status.Data.INSTANCE, null, false, false, null, null, false, 126);
            // status becomes Error(false); nothing else changes.
            case 6:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, new Status.Error(false), null, false, false, null, null, false, 126);
            // Mask 122 clears bits 1 and 4: status Error(false) and isBanned true.
            case 7:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, new Status.Error(false), null, true, false, null, null, false, 122);
            // Mask 118 clears bits 1 and 8: status Error(false) and isOutdated true.
            case 8:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, new Status.Error(false), null, false, true, null, null, false, 118);
            // status goes back to Loading, leaving the VPN status as it was.
            case 9:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, pending, null, false, false, null, null, false, 126);
            // Mask 63 clears bit 64 only, so the alert is hidden; cases 10 and 11 produce the same
            // result.
            case 10:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, null, null, false, false, null, null, false, 63);
            case 11:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, null, null, false, false, null, null, false, 63);
            // Same result as case 1: vpnStatus becomes Disconnected.
            case 12:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, null, disconnected, false, false, null, null, false, 125);
            // status becomes Error(true).
            case 13:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, new Status.Error(true), null, false, false, null, null, false, 126);
            // vpnStatus becomes Connected.
            case 14:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, null, Connected.INSTANCE, false, false, null, null, false, 125);
            // Index 15, anything above it and any negative index end here and set Disconnected,
            // like case 1.
            default:
                Intrinsics.checkNotNullParameter(state, "$this$updateState");
                return DashboardScreenState.copy(state, null, disconnected, false, false, null, null, false, 125);
        }
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Every branch makes the same call; the cast throws ClassCastException for an argument
        // that is not a DashboardScreenState.
        switch (this.index) {
            case 0: {
                return reduce((DashboardScreenState) obj);
            }
            case 1: {
                return reduce((DashboardScreenState) obj);
            }
            case 2: {
                return reduce((DashboardScreenState) obj);
            }
            case 3: {
                return reduce((DashboardScreenState) obj);
            }
            case 4: {
                return reduce((DashboardScreenState) obj);
            }
            case 5: {
                return reduce((DashboardScreenState) obj);
            }
            case 6: {
                return reduce((DashboardScreenState) obj);
            }
            case 7: {
                return reduce((DashboardScreenState) obj);
            }
            case 8: {
                return reduce((DashboardScreenState) obj);
            }
            case 9: {
                return reduce((DashboardScreenState) obj);
            }
            case 10: {
                return reduce((DashboardScreenState) obj);
            }
            case 11: {
                return reduce((DashboardScreenState) obj);
            }
            case 12: {
                return reduce((DashboardScreenState) obj);
            }
            case 13: {
                return reduce((DashboardScreenState) obj);
            }
            case 14: {
                return reduce((DashboardScreenState) obj);
            }
            default: {
                return reduce((DashboardScreenState) obj);
            }
        }
    }
}
