package functions;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

/**
 * Stand-in: Kotlin's AdaptedFunctionReference (a bound reference adapted to another function
 * type); two are equal when they name the same member of the same receiver.
 */
public class AdaptedReference extends Lambda<Object> {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public AdaptedReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity);
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdaptedReference)) {
            return false;
        }
        AdaptedReference that = (AdaptedReference) other;
        return Objects.equals(receiver, that.receiver) && owner == that.owner && name.equals(that.name) && signature.equals(that.signature)
                && getArity() == that.getArity() && flags == that.flags;
    }

    @Override
    public int hashCode() {
        return Objects.hash(receiver, owner, name, signature, getArity(), flags);
    }
}
