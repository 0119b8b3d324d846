package f4;

import kotlin.jvm.internal.Lambda;

/** Stand-in: Kotlin's FunctionReferenceImpl (a bound method reference), whose receiver is read as t_3 here. */
public abstract class h_2 extends Lambda<Object> {
    public final Object t_3;
    public final Class owner;
    public final String name;
    public final String signature;

    public h_2(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity);
        this.t_3 = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
