package hashing;

import java.util.Objects;

/** Stand-in: the compiler's outlined hash step of a data class, (hash + value's hash) * multiplier. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(String value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int withString(String value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int withLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int withBoolean(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
