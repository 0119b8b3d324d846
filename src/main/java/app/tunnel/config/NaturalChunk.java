/*
 * Represents one piece of a natural-order key and orders pieces so that numeric runs compare by
 * value rather than digit by digit.
 */
package app.tunnel.config;

import kotlin.jvm.internal.Intrinsics;


/* A piece of a natural-order key: either text or a number, never both. */
public final class NaturalChunk implements Comparable<NaturalChunk> {
    public final String text;
    public final Integer number;

    /**
     * Neither argument is checked, but compareChunk expects exactly one of them to be set. A chunk
     * with both null fails its number check when it is compared with another chunk that has no
     * text.
     */
    public NaturalChunk(String text, Integer number) {
        this.text = text;
        this.number = number;
    }

    /* Numbers sort before text; numbers compare by value, text lexicographically. */
    public final int compareChunk(NaturalChunk other) {
        Intrinsics.checkNotNullParameter(other, "other");
        String otherText = other.text;
        String text = this.text;
        if (text == null) {
            if (otherText == null) {
                Integer number = this.number;
                Intrinsics.checkNotNull(number);
                int value = number;
                Integer otherNumber = other.number;
                Intrinsics.checkNotNull(otherNumber);
                // Example: 9 against 10 gives -1 and 10 against 9 gives 1, whereas comparing the
                // digit strings would put "10" first.
                if (value >= otherNumber.intValue()) {
                    if (number.intValue() > otherNumber.intValue()) {
                        return 1;
                    }
                    return 0;
                }
            }
            return -1;
        }
        if (otherText == null || text.compareTo(otherText) > 0) {
            return 1;
        }
        if (text.compareTo(otherText) < 0) {
            return -1;
        }
        return 0;
    }

    @Override // java.lang.Comparable
    public final int compareTo(NaturalChunk other) {
        return compareChunk(other);
    }
}
