package T3;

import java.util.Collection;

/** Stand-in: Kotlin's collectionSizeOrDefault(10), used to size a mapped list. */
public final class n_2 {
    private n_2() {
    }

    public static int y1(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
