package X3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Stand-in: Kotlin's coroutine marker for a call that suspended. */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private a_2() {
    }
}
