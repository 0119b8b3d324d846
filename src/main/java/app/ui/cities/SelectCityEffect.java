/*
 * Runs one step of suspendable work that records a chosen city on the cities view model and starts
 * loading for it. invoke builds a fresh copy bound to the given continuation and runs its body at
 * once. create carries viewModel and cityId into that copy.
 */
package app.ui.cities;

import androidx.lifecycle.ViewModelKt;

import app.cities.LoadCitiesContinuation;

import co.talrilio.vpn.based.viewModel.cities.CitiesScreenViewModel;

import continuation.Resumable;

import app.ui.screens.DashboardComposables;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import launcher.AppUtils;

import shared.TaskScope;

import suspending.SuspendBlock;

import uinode.StateReducer;

public final class SelectCityEffect extends SuspendBlock implements Function2<Object, Object, Object> {
    public final CitiesScreenViewModel viewModel;
    public final Integer cityId;

    public SelectCityEffect(CitiesScreenViewModel citiesScreenViewModel, Integer num, Resumable resumable) {
        super(2, resumable);
        this.viewModel = citiesScreenViewModel;
        this.cityId = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectCityEffect effect = (SelectCityEffect) create((TaskScope) obj, (Resumable) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Object obj, Resumable resumable) {
        return new SelectCityEffect(this.viewModel, this.cityId, resumable);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result goes through throwOnFailure first. After that, a null cityId leaves
        // the state untouched and launches nothing. The getClass call throws if viewModel is null.
        DashboardComposables.throwOnFailure(obj);
        CitiesScreenViewModel citiesScreenViewModel = this.viewModel;
        citiesScreenViewModel.getClass();
        Integer num = this.cityId;
        if (num != null) {
            // uiState.update is called before the load is launched on the view model's scope.
            citiesScreenViewModel.uiState.update(new StateReducer(11, num));
            int intValue = num.intValue();
            AppUtils.launch(ViewModelKt.getViewModelScope(citiesScreenViewModel), null, null, new LoadCitiesContinuation(citiesScreenViewModel, intValue, null), 3);
        }
        return Unit.INSTANCE;
    }
}
