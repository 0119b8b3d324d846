package f4;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

/**
 * Stand-in: Kotlin's AdaptedFunctionReference (a bound reference adapted to another function
 * type), whose receiver is read as s here; two are equal when they name the same member of the
 * same receiver.
 */
public class a_2 extends Lambda<Object> {
    public final Object s;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public a_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity);
        this.s = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof a_2)) {
            return false;
        }
        a_2 that = (a_2) other;
        return Objects.equals(s, that.s) && owner == that.owner && name.equals(that.name) && signature.equals(that.signature)
                && getArity() == that.getArity() && flags == that.flags;
    }

    @Override
    public int hashCode() {
        return Objects.hash(s, owner, name, signature, getArity(), flags);
    }
}
