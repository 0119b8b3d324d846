package B3;

/** Stand-in: the shrinker's outlined string-building helpers. */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder p(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String i(String first, String second) {
        return first + second;
    }
}
