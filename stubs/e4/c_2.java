package e4;

import kotlin.jvm.functions.Function1;

/** Stand-in: Kotlin's Function1, whose invoke is named n here. */
public interface c_2 extends Function1<Object, Object> {
    Object n(Object value);

    @Override
    default Object invoke(Object value) {
        return n(value);
    }
}
