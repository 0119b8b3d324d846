package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Stand-in: kotlinx Dispatchers' IO and Main under an invented name. */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
    public static final MainCoroutineDispatcher MAIN = kotlinx.coroutines.Dispatchers.getMain();

    private Dispatchers() {
    }
}
