package coroutines;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;

/** Stand-in: kotlinx's default Delay, the default executor. */
public final class DefaultDelay {
    public static final Delay INSTANCE = DefaultExecutor.INSTANCE;

    private DefaultDelay() {
    }
}
