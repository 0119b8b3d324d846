package app.vpn.connection2;

import S3.n_2;

import app.cache.StateFlowHolder;
import app.session.SessionRepository;

import p4.K_2;

import z4.A;

public final class VpnRepositoryImpl implements VpnRepository {
    public final StateFlowHolder citiesFlow;
    public final StateFlowHolder countriesFlow;
    public final SessionRepository session;
    public final A scope;

    public VpnRepositoryImpl(SessionRepository session, A scope) {
        this.session = session;
        this.scope = scope;
        this.citiesFlow = new StateFlowHolder(new ProtocolNameJob(this, null));
        this.countriesFlow = new StateFlowHolder(new ServerSelectJob(this, null));
    }

    public final Object closeIdleConnections(Y3.c_2 continuation) {
        Object objWithContext = H2.b_2.L0(continuation, K_2.b, new CloseIdleConnections(this, null));
        // The suspension marker is returned as is so the caller suspends. Otherwise completion
        // yields Unit.
        if (objWithContext == X3.a_2.COROUTINE_SUSPENDED) {
            return objWithContext;
        }
        return n_2.a;
    }
}
