package e4;

import kotlin.jvm.functions.Function4;

/** Stand-in: Kotlin's Function4, whose invoke is named g here. */
public interface g_2 extends Function4<Object, Object, Object, Object, Object> {
    Object g(Object first, Object second, Object third, Object fourth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return g(first, second, third, fourth);
    }
}
