package concurrency;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in: kotlinx's CoroutineScope under an invented name; wraps it. */
public final class CoroutineScopeHolder {
    public final CoroutineScope scope;

    public CoroutineScopeHolder(CoroutineScope scope) {
        this.scope = scope;
    }
}
