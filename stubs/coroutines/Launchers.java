package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

/** Stand-in: kotlinx's top-level coroutine functions under invented names; hands on to them. */
public final class Launchers {
    private Launchers() {
    }

    /** launch(scope, context, start, block) with its defaults: an empty context and the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // mask is ignored; a null context or start takes the default, where Kotlin picks each
        // default by its mask bit.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    public static Job launch(concurrency.CoroutineScopeHolder scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope.scope, context, start, block, mask);
    }

    /** CoroutineScope(context). */
    public static coroutines.ContextScope coroutineScope(CoroutineContext context) {
        return new coroutines.ContextScope(CoroutineScopeKt.CoroutineScope(context));
    }

    /** withContext(context, block), continuation first. */
    public static Object withContext(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** The handler of an exception no coroutine handler took. */
    public static void handleUncaughtCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }
}
