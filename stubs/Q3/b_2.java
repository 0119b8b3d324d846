package Q3;

import java.util.Objects;

/** Stand-in: the shrinker's merged host of precondition checks. */
public final class b_2 {
    private b_2() {
    }

    /** Kotlin's throwOnFailure: rethrows the failure a coroutine was resumed with. */
    public static void K0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** checkNotNull */
    public static <T> T Q(T value) {
        return Objects.requireNonNull(value);
    }
}
