/*
 * Compares strings in natural order by building a NaturalKey for each one and comparing their
 * chunks pair by pair.
 */
package app.tunnel.config;


import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator<String> {
    /**
     * Holds no state, so this one shared instance can serve every caller.
     */
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override // java.util.Comparator
    public final int compare(String first, String second) {
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        if (Intrinsics.areEqual(first, second)) {
            return 0;
        }
        NaturalKey firstKey = new NaturalKey(first);
        ArrayList secondChunks = new NaturalKey(second).chunks;
        int size = secondChunks.size();
        for (int i = 0; i < size; i++) {
            ArrayList firstChunks = firstKey.chunks;
            // When the first string runs out of chunks while the second still has some, the first
            // is a prefix and sorts first. For example, "file" (chunks "file") sorts before
            // "file2" (chunks "file", 2).
            if (i == firstChunks.size()) {
                return -1;
            }
            int result = ((NaturalChunk) firstChunks.get(i)).compareChunk((NaturalChunk) secondChunks.get(i));
            if (result != 0) {
                return result;
            }
        }
        // A first string with more chunks sorts later; equal chunks fall back to the plain order.
        return firstKey.chunks.size() > size ? 1 : first.compareTo(second);
    }
}
