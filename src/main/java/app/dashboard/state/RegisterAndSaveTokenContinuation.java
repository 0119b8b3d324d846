package app.dashboard.state;

import co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel;

import W3.e_2;

import Y3.c_2;

/**
 * Suspension state for registerAndSaveToken; label records where to resume.
 */
public final class RegisterAndSaveTokenContinuation extends c_2 {
    public DashboardScreenViewModel savedModel;
    public Object result;
    public int label;
    public final DashboardScreenViewModel model;

    public RegisterAndSaveTokenContinuation(DashboardScreenViewModel model, e_2 completion) {
        super(completion);
        this.model = model;
    }

    @Override // Y3.a_2
    public final Object r(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return DashboardScreenViewModel.registerAndSaveToken(this.model, this);
    }
}
