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
}
