package app.vpn.repository;

import S3.n_2;

import kotlin.coroutines.Continuation;

public final class CloseIdleConnections extends Y3.i_2 implements e4.e_2 {
    public final VpnRepositoryImpl owner;

    public CloseIdleConnections(VpnRepositoryImpl vpnRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.owner = vpnRepositoryImpl;
    }

    @Override
    public final Object j(Object coroutineScope, Object continuation) {
        CloseIdleConnections closeIdleConnections = (CloseIdleConnections) p(coroutineScope, (Continuation) continuation);
        n_2 unit = n_2.a;
        closeIdleConnections.r(unit);
        return unit;
    }

    @Override
    public final Continuation p(Object obj, Continuation continuation) {
        return new CloseIdleConnections(this.owner, continuation);
    }

    // Closes and evicts every pooled connection that carries no calls
    @Override
    public final Object r(Object obj) {
        Q3.b_2.K0(obj);
        this.owner.scope.connectionPool().evictAll();
        return n_2.a;
    }
}
