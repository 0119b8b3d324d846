package e4;

import kotlin.jvm.functions.Function2;

/** Stand-in: Kotlin's Function2, whose invoke is named j here. */
public interface e_2 extends Function2<Object, Object, Object> {
    Object j(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return j(first, second);
    }
}
