package P3;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/** Stand-in: the shrinker's merged host of Kotlin's Intrinsics checks, taking (name, value); hands on to them. */
public final class c_2 {
    private c_2() {
    }

    public static void v(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void u(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** coerceIn */
    public static int E(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** lazy(LazyThreadSafetyMode.NONE, initializer) */
    public static <T> kotlin.Lazy<T> G0(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
