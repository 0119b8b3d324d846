package p4;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;

/** Stand-in: kotlinx's default Delay, the default executor. */
public final class E_2 {
    public static final Delay a = DefaultExecutor.INSTANCE;

    private E_2() {
    }
}
