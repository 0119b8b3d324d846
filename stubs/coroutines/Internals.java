package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ThreadContextKt;

/** Stand-in: kotlinx's internal resume and thread-context helpers (internal there); hands on to them. */
public final class Internals {
    private Internals() {
    }

    /**
     * This stub ignores onCancellation, while kotlinx calls it when cancellation drops the resumed
     * value.
     */
    public static void resumeCancellableWith(Continuation continuation, Object value, Function1 onCancellation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, value);
    }

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldValue) {
        ThreadContextKt.restoreThreadContext(context, oldValue);
    }
}
