package arrays;

/** Stand-in: Kotlin's copyInto for int and object arrays. */
public final class ArrayCopies {
    private ArrayCopies() {
    }

    public static void copyInts(int[] source, int[] destination, int destinationOffset, int from, int to) {
        System.arraycopy(source, from, destination, destinationOffset, to - from);
    }

    public static void copyObjects(int destinationOffset, int from, int to, Object[] source, Object[] destination) {
        System.arraycopy(source, from, destination, destinationOffset, to - from);
    }
}
