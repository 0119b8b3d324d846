package u4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ThreadContextKt;

/** Stand-in: kotlinx's internal helpers merged under one name; hands on to them. */
public final class a_2 {
    private a_2() {
    }

    public static void f(Continuation continuation, Object value, Function1 onCancellation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, value);
    }

    public static Object k(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void e(CoroutineContext context, Object oldValue) {
        ThreadContextKt.restoreThreadContext(context, oldValue);
    }
}
