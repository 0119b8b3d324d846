package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in: Kotlin's filterNotNull, and joinToString with its default mask (bit 1 prefix, bit 2 postfix, bit 5
 * transform left at their defaults); hands on to the standard library.
 */
public final class CollectionFunctions {
    private CollectionFunctions() {
    }

    /** filterNotNull */
    public static Iterable<?> filterNotNull(Iterable<?> items) {
        return CollectionsKt.filterNotNull(items);
    }

    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // Bit 0, Kotlin's separator default, is not read.
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
