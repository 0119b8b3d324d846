package checks;

import java.util.Objects;

/** Stand-in: the shrinker's merged host of precondition checks. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Kotlin's throwOnFailure: rethrows the failure a coroutine was resumed with. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** checkNotNull */
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
