package app.dashboard.state;

import kotlin.jvm.internal.Intrinsics;
import co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import lambdas.StateUpdateLambda;

import s4.g_2;

import app.store.ConnectParams;

/**
 * Flow collector that forwards each emitted city to the view model's onCityChanged.
 */
public final class CityChangedHandler implements g_2 {
    public final DashboardScreenViewModel model;

    public CityChangedHandler(DashboardScreenViewModel model) {
        this.model = model;
    }

    @Override
    public final boolean equals(Object object) {
        boolean isCollector = object instanceof g_2;
        boolean isEqual = false;
        // Equal when both wrap the same receiver, compared as method references to onCityChanged.
        if (isCollector && object instanceof CityChangedHandler) {
            f4.a_2 reference = new f4.a_2(2, this.model, DashboardScreenViewModel.class, "onCityChanged",
                    "onCityChanged(Lco/talrilio/vpn/based/storage/SelectedCity;)V", 4);
            CityChangedHandler other = (CityChangedHandler) object;
            isEqual = Intrinsics.areEqual(reference, new f4.a_2(2, other.model, DashboardScreenViewModel.class, "onCityChanged",
                    "onCityChanged(Lco/talrilio/vpn/based/storage/SelectedCity;)V", 4));
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        // Evaluates to 2, the reference flags shifted as in the equals comparison.
        int flags = 4 >> 1;
        DashboardScreenViewModel model = this.model;
        int receiverHash = (model != null ? model.hashCode() : 0) * 31;
        return (((((DashboardScreenViewModel.class.hashCode() + receiverHash) * 31 - 1160541334) * 31 + 2037402497) * 31 + 1237)
                * 31 + 2) * 31 + flags;
    }

    @Override // s4.g_2
    public final Object emit(Object obj, Continuation continuation) {
        ConnectParams city = (ConnectParams) obj;
        DashboardScreenViewModel model = this.model;
        R4.b_2.a.c("DashboardTag");
        // Read before the update; previousCity is not used further here.
        ConnectParams previousCity = model.getState().selectedCity;
        R4.a_2.a();
        boolean isConnected = Intrinsics.areEqual(model.getState().vpnStatus, Connected.INSTANCE);
        // A session restarts only if a city was already selected and the VPN is Connected; this
        // reads the state before the new city is stored.
        if (model.getState().selectedCity != null && isConnected) {
            model.onStartSession();
        }
        // The state update runs after any session restart, so the restart sees the old city.
        StateUpdateLambda update = new StateUpdateLambda(12, city);
        model.stateHolder.updateState(update);
        return Unit.INSTANCE;
    }
}
