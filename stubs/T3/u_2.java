package T3;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in: Kotlin's EmptyList object. */
public final class u_2 {
    public static final List<Object> s = CollectionsKt.emptyList();

    private u_2() {
    }
}
