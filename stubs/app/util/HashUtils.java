package app.util;

import java.util.Objects;

/** Stand-in: the compiler's outlined data-class hash steps, (hash + value's hash) * multiplier. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineString(String value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
