package collections;

import java.util.Collection;

/** Stand-in: Kotlin's collectionSizeOrDefault(10), used to size a mapped list. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
