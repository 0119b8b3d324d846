package e4;

import kotlin.jvm.functions.Function0;

/** Stand-in: Kotlin's Function0, whose invoke is named c here. */
public interface a_2 extends Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
