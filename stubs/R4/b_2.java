package R4;

/** Stand-in: the logging library's tree, as the shrinker left it: c(tag) picks the tag of the next line. */
public final class b_2 {
    public static final b_2 a = new b_2();

    static volatile String tag = "";

    private b_2() {
    }

    public b_2 c(String tag) {
        b_2.tag = tag;
        return this;
    }
}
