package args;

/** Stand-in: the runtime's check that a parameter index is a given one. */
public final class ArgCheck {
    private ArgCheck() {
    }

    public static boolean isIndex(int index, int expected) {
        return index == expected;
    }
}
