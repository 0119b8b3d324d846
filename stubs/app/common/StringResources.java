package app.common;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: Kotlin's Intrinsics checks under an invented name, taking (name, value); hands on to them. */
public final class StringResources {
    private StringResources() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
