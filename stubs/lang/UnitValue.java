package lang;

/** Stand-in: Kotlin's Unit under an invented name: the one value of a call that returns nothing. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
