package app.dashboard.state;

import co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel;

import W3.e_2;

import Y3.c_2;

/**
 * Suspension state for pollEnrollmentStatus, with three saved counters across resumes.
 */
public final class PollEnrollmentStatusContinuation extends c_2 {
    public int label;
    public DashboardScreenViewModel savedModel;
    public int savedFirst;
    public int savedSecond;
    public int savedThird;
    public Object result;
    public final DashboardScreenViewModel model;

    public PollEnrollmentStatusContinuation(DashboardScreenViewModel model, e_2 completion) {
        super(completion);
        this.model = model;
    }

    @Override // Y3.a_2
    public final Object r(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return DashboardScreenViewModel.pollEnrollmentStatus(this.model, this);
    }
}
