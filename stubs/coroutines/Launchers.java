package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in: kotlinx's launch under an invented name; hands on to it. */
public final class Launchers {
    private Launchers() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return H2.b_2.q0(scope, context, start, block, mask);
    }

    public static Job launch(concurrency.CoroutineScopeHolder scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope.scope, context, start, block, mask);
    }
}
