package compose;

import compose.FunctionSaver;

/** Stand-in: Compose's auto saver, which saves a value as itself. */
public final class AutoSaver {
    public static final FunctionSaver INSTANCE = new FunctionSaver((scope, value) -> value, value -> value);

    private AutoSaver() {
    }
}
