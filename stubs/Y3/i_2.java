package Y3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Stand-in: Kotlin's SuspendLambda, whose create and invokeSuspend are named p and r here. */
public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public abstract Continuation p(Object value, Continuation completion);

    public abstract Object r(Object result);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return p(value, completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return r(result);
    }
}
