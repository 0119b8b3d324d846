package androidx.compose.ui.graphics;

/** Stand-in: Compose's Color(argb), as the shrinker named it: the packed colour. */
public final class a_2 {
    private a_2() {
    }

    public static long c(long argb) {
        return ColorKt.Color(argb);
    }
}
