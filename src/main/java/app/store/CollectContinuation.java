/*
 * Continuation for a suspended collect. On resume it stores the result and calls back into the
 * KindedCollector's invoke, passing itself.
 */
package app.store;

import app.flow.KindedCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final KindedCollector flow;

    public CollectContinuation(KindedCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.flow.invoke(null, this);
    }
}
