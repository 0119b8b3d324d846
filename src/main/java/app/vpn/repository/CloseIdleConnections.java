package app.vpn.repository;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class CloseIdleConnections extends Y3.i_2 implements Function2<Object, Object, Object> {
    public final VpnRepositoryImpl owner;

    public CloseIdleConnections(VpnRepositoryImpl vpnRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.owner = vpnRepositoryImpl;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CloseIdleConnections closeIdleConnections = (CloseIdleConnections) p(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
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
        this.owner.client.connectionPool().evictAll();
        return Unit.INSTANCE;
    }
}
