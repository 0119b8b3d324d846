/*
 * Coroutine body that VpnRepositoryImpl.closeIdleConnections runs through withContext on the IO
 * dispatcher, so the pool eviction happens there rather than in the calling context.
 */
package app.vpn.repository;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CloseIdleConnections extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VpnRepositoryImpl owner;

    public CloseIdleConnections(VpnRepositoryImpl vpnRepositoryImpl, Continuation continuation) {
        // Arity 2 matches the scope-and-continuation pair that a coroutine block takes.
        super(2, continuation);
        this.owner = vpnRepositoryImpl;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance bound to the same repository and runs it at once, with
        // Unit as its input.
        CloseIdleConnections closeIdleConnections = (CloseIdleConnections) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        closeIdleConnections.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CloseIdleConnections(this.owner, continuation);
    }

    // Closes and evicts every pooled connection that carries no calls
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any connection is touched.
        checks.Preconditions.throwOnFailure(obj);
        this.owner.client.connectionPool().evictAll();
        return Unit.INSTANCE;
    }
}
