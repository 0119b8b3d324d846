package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Stand-in: Kotlin's Continuation under an invented name. */
public interface Resumable extends Continuation<Object> {
    /** The given continuation under this name. */
    static Resumable of(Continuation<Object> continuation) {
        return new Resumable() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
