package H2;

import androidx.compose.ui.text.TextRangeKt;

/** Stand-in: the shrinker's merged host of top-level library functions; hands on to each. */
public final class b_2 {
    private b_2() {
    }

    /** kotlinx CoroutineScope(context). */
    public static u4.e_2 d(kotlin.coroutines.CoroutineContext context) {
        return new u4.e_2(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context));
    }

    /** kotlinx launch(scope, context, start, block) with its defaults: an empty context and the default start. */
    public static kotlinx.coroutines.Job q0(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                start == null ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, block);
    }

    /** kotlinx withContext(context, block), continuation first. */
    public static Object L0(kotlin.coroutines.Continuation continuation, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }

    /** Compose's TextRange(start, end), packed in a long. */
    public static long p(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }
}
