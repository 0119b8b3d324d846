package resources;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: Kotlin's Intrinsics checks under an invented name, taking (name, value); hands on to them. */
public final class StringResources {
    private StringResources() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean isEqual(Object first, int second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Compose's stringResource(id). */
    public static String stringResource(int id, androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }
}
