package N;

/** Stand-in: Compose's auto saver, which saves a value as itself. */
public final class r_2 {
    public static final q_2 a = new q_2((scope, value) -> value, value -> value);

    private r_2() {
    }
}
