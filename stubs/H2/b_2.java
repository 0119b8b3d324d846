package H2;

import androidx.compose.ui.text.TextRangeKt;

/** Stand-in: the shrinker's merged host of top-level library functions; hands on to each. */
public final class b_2 {
    private b_2() {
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
