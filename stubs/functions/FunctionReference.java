/*
 * Unlike Kotlin's, equals is not overridden: references to one member are unequal.
 */
package functions;

import kotlin.jvm.internal.Lambda;

/** Stand-in: Kotlin's FunctionReferenceImpl (a bound method reference). */
public abstract class FunctionReference extends Lambda<Object> {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity);
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
