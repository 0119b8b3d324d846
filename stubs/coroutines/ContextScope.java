package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in: kotlinx's ContextScope, a scope over a context; wraps the real scope. */
public final class ContextScope implements CoroutineScope {
    private final CoroutineScope scope;

    public ContextScope(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
