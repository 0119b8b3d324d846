package w4;

import kotlinx.coroutines.CoroutineDispatcher;

/** Stand-in: kotlinx's default scheduler, the dispatcher behind Dispatchers.Default. */
public final class e_2 {
    public final CoroutineDispatcher dispatcher;

    public e_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
