package p4;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in: kotlinx Dispatchers; a is Default, b is IO. */
public final class K_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
    public static final w4.e_2 a = new w4.e_2(Dispatchers.getDefault());

    private K_2() {
    }
}
