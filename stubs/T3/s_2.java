package T3;

import kotlin.collections.CollectionsKt;

/** Stand-in: the shrinker's merged host of Kotlin collection functions. */
public final class s_2 {
    private s_2() {
    }

    /** filterNotNull */
    public static Iterable<?> E1(Iterable<?> items) {
        return CollectionsKt.filterNotNull(items);
    }

    /** joinToString(separator, prefix, postfix, transform) with the mask's defaults for prefix, postfix, limit and truncated. */
    public static String N1(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
