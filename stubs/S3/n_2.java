package S3;

/** Stand-in: Kotlin's Unit, the one value of a call that returns nothing. */
public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
