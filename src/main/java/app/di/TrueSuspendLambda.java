/*
 * A one-argument suspend block whose body only returns true. invoke runs a fresh instance's body
 * with Unit, discards that result and returns Boolean.TRUE itself, without suspending.
 */
package app.di;

import continuations.ResumeHandle;
import coroutines.SuspendBlock;
import kotlin.jvm.functions.Function1;
import scoping.ProvisionChecks;
import kotlin.Unit;

public final class TrueSuspendLambda extends SuspendBlock implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        ResumeHandle continuation = (ResumeHandle) obj;
        new TrueSuspendLambda(1, continuation).resumeWith(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object resumeWith(Object obj) {
        ProvisionChecks.throwOnFailure(obj);
        return Boolean.TRUE;
    }

    public TrueSuspendLambda(int i, ResumeHandle continuation) {
        super(i, continuation);
    }
}
