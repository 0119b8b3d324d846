package lambda;

import kotlin.jvm.internal.Lambda;

/** Stand-in: Kotlin's Lambda base class under an invented name. */
public abstract class BaseLambda extends Lambda<Object> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
