package scoping;

import dagger.internal.Preconditions;

/** Stand-in: Dagger's check that a provision is not null, and Kotlin's throwOnFailure, merged under one name. */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    public static <T> T requireProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
