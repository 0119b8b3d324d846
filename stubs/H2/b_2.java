package H2;

import compose.Composer;

import androidx.compose.ui.text.TextRangeKt;

/** Stand-in: the shrinker's merged host of top-level library functions; hands on to each. */
public final class b_2 {
    private b_2() {
    }

    /** kotlinx CoroutineScope(context). */
    public static u4.e_2 d(kotlin.coroutines.CoroutineContext context) {
        return new u4.e_2(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context));
    }

    /** kotlinx launch(scope, context, start, block) with its defaults: an empty context and the default start. */
    public static kotlinx.coroutines.Job q0(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                start == null ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, block);
    }

    /** kotlinx withContext(context, block), continuation first. */
    public static Object L0(kotlin.coroutines.Continuation continuation, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }

    /** Compose's TextRange(start, end), packed in a long. */
    public static long p(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    /** navigation-compose's NavHost(navController, startDestination, ..., builder); the size transform takes its default. */
    public static void m(androidx.navigation.NavHostController navController, String startDestination, androidx.compose.ui.Modifier modifier,
                         androidx.compose.ui.Alignment contentAlignment, String route, kotlin.jvm.functions.Function1 enterTransition,
                         kotlin.jvm.functions.Function1 exitTransition, kotlin.jvm.functions.Function1 popEnterTransition,
                         kotlin.jvm.functions.Function1 popExitTransition, kotlin.jvm.functions.Function1 builder, Composer composer, int changed, int defaults) {
        int mask = (defaults & 0x1ff) | (1 << 9);
        androidx.navigation.compose.NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, route, enterTransition, exitTransition,
                popEnterTransition, popExitTransition, null, builder, composer.a, 0, 0, mask);
    }

    /** Compose tooling's ComposableInvoker.invokeComposable: calls a static composable by class and method name with the given arguments. */
    public static void j0(String className, String methodName, Composer composer, Object[] args) {
        try {
            for (java.lang.reflect.Method method : Class.forName(className).getDeclaredMethods()) {
                int count = method.getParameterCount();
                if (method.getName().equals(methodName) && count >= args.length + 2
                        && method.getParameterTypes()[args.length] == androidx.compose.runtime.Composer.class) {
                    Object[] values = java.util.Arrays.copyOf(args, count);
                    values[args.length] = composer.a;
                    for (int i = args.length + 1; i < count; i++) {
                        values[i] = 0;
                    }
                    method.setAccessible(true);
                    method.invoke(null, values);
                    return;
                }
            }
            throw new NoSuchMethodException(className + "." + methodName);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** kotlinx's handler of an exception no coroutine handler took. */
    public static void g0(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }
}
