package lambdas;

import kotlin.jvm.internal.Lambda;

/** Stand-in: Kotlin's Lambda base class under an invented name. */
public abstract class ArityLambda extends Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
