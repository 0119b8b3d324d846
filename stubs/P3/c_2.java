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

    /** Intrinsics.throwUninitializedPropertyAccessException(name). */
    public static void q1(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** Intrinsics.sanitizeStackTrace: drops the frames above the last call from the named class. */
    public static <T extends Throwable> T h1(String className, T throwable) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (className.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }
}
