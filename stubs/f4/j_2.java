package f4;

import kotlin.jvm.internal.Lambda;

/** Stand-in: Kotlin's Lambda base class, which carries a function's arity. */
public abstract class j_2 extends Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
