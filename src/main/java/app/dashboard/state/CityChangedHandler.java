/*
 * Collects selected-city values from a flow into the dashboard view model. For each emitted
 * ConnectParams it logs under the dashboard tag, starts a session through onStartSession when a
 * city was already selected and the VPN is Connected, and then pushes a state update carrying the
 * new city. equals and hashCode make two handlers match when they wrap equal models, the way two
 * references to the model's onCityChanged would.
 */
package app.dashboard.state;

import kotlin.jvm.internal.Intrinsics;
import co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import lambdas.StateUpdateLambda;

import kotlinx.coroutines.flow.FlowCollector;

import app.store.ConnectParams;

public final class CityChangedHandler implements FlowCollector {
    public final DashboardScreenViewModel model;

    public CityChangedHandler(DashboardScreenViewModel model) {
        this.model = model;
    }

    @Override
    public final boolean equals(Object object) {
        boolean isCollector = object instanceof FlowCollector;
        boolean isEqual = false;
        if (isCollector && object instanceof CityChangedHandler) {
            functions.AdaptedReference reference = new functions.AdaptedReference(2, this.model, DashboardScreenViewModel.class, "onCityChanged",
                    "onCityChanged(Lco/talrilio/vpn/based/storage/SelectedCity;)V", 4);
            CityChangedHandler other = (CityChangedHandler) object;
            isEqual = Intrinsics.areEqual(reference, new functions.AdaptedReference(2, other.model, DashboardScreenViewModel.class, "onCityChanged",
                    "onCityChanged(Lco/talrilio/vpn/based/storage/SelectedCity;)V", 4));
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        // 4 >> 1 is 2, the last term mixed into the hash.
        int flags = 4 >> 1;
        DashboardScreenViewModel model = this.model;
        int receiverHash = (model != null ? model.hashCode() : 0) * 31;
        return (((((DashboardScreenViewModel.class.hashCode() + receiverHash) * 31 - 1160541334) * 31 + 2037402497) * 31 + 1237)
                * 31 + 2) * 31 + flags;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // The cast assumes the flow emits ConnectParams; any other value throws ClassCastException
        // here.
        ConnectParams city = (ConnectParams) obj;
        DashboardScreenViewModel model = this.model;
        logging.TimberTree.FOREST.tag("DashboardTag");
        ConnectParams previousCity = model.getState().selectedCity;
        logging.TimberLog.log();
        boolean isConnected = Intrinsics.areEqual(model.getState().vpnStatus, Connected.INSTANCE);
        // Both checks read the state before the update below, so they see the old city: when no
        // city was selected before, no session is started even while Connected.
        if (model.getState().selectedCity != null && isConnected) {
            model.onStartSession();
        }
        // The session start runs before this update, so onStartSession still sees the previous
        // city in the state.
        StateUpdateLambda update = new StateUpdateLambda(12, city);
        model.stateHolder.updateState(update);
        return Unit.INSTANCE;
    }
}
