package H2;

import androidx.compose.ui.text.TextRangeKt;

/** Stand-in: the shrinker's merged host of top-level library functions; hands on to each. */
public final class b_2 {
    private b_2() {
    }

    /** Compose's TextRange(start, end), packed in a long. */
    public static long p(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }
}
