package f4;

import kotlin.jvm.internal.AdaptedFunctionReference;

/** Stand-in: Kotlin's AdaptedFunctionReference, whose receiver is read as s here. */
public class a_2 extends AdaptedFunctionReference {
    public final Object s;

    public a_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.s = receiver;
    }
}
