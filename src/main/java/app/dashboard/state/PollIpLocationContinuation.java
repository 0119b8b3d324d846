package app.dashboard.state;

import co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel;

import f4.u_2;

import W3.e_2;

import Y3.c_2;

/**
 * Suspension state for pollIpLocation, keeping counters, text and references across resumes.
 */
public final class PollIpLocationContinuation extends c_2 {
    public int savedCount;
    public Object result;
    public int label;
    public DashboardScreenViewModel savedModel;
    public String savedText;
    public u_2 firstRef;
    public u_2 secondRef;
    public boolean savedFlag;
    public final DashboardScreenViewModel model;

    public PollIpLocationContinuation(DashboardScreenViewModel model, e_2 completion) {
        super(completion);
        this.model = model;
    }

    @Override // Y3.a_2
    public final Object r(Object obj) {
        this.result = obj;
        // Marks the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.model.pollIpLocation(false, this);
    }
}
