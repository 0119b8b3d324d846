package generated;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Stand-in: Kotlin runtime helpers merged under one invented name: listOf, the KClass of a class, and the lateinit error. */
public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    public static KClass kotlinClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
