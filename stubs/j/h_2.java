package j;

/** Stand-in: the shrinker's outlined hash step for a long, (hash + the long's hash) * multiplier. */
public final class h_2 {
    private h_2() {
    }

    public static int d(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
