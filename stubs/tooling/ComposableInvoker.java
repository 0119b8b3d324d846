package tooling;

import androidx.compose.runtime.Composer;

import java.lang.reflect.Method;
import java.util.Arrays;

/** Stand-in: Compose tooling's ComposableInvoker: calls a static composable by class and method name with the given arguments. */
public final class ComposableInvoker {
    private ComposableInvoker() {
    }

    public static void invokeComposable(String className, String methodName, compose.Composer composer, Object[] args) {
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                int count = method.getParameterCount();
                // A method matches only with the Composer right after args, so no parameter can be
                // left out; Compose tooling's invoker fills in defaults for omitted ones.
                if (method.getName().equals(methodName) && count >= args.length + 2
                        && method.getParameterTypes()[args.length] == Composer.class) {
                    Object[] values = Arrays.copyOf(args, count);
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
}
