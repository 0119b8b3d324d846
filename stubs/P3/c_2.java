package P3;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: the shrinker's merged host of Kotlin's Intrinsics checks, taking (name, value); hands on to them. */
public final class c_2 {
    private c_2() {
    }

    public static void v(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
