package text;

/** Stand-in: Compose's boxed TextRange; packed holds the start (high 32 bits) and end (low 32 bits). */
public final class TextRangeBox {
    /** TextRange.Zero */
    public static final long ZERO = 0L;
    public static final int COMPANION = 0;

    public final long packed;

    public TextRangeBox(long packed) {
        this.packed = packed;
    }

    public static String toString(long packed) {
        return "TextRange(" + (int) (packed >> 32) + ", " + (int) packed + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRangeBox && ((TextRangeBox) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return toString(packed);
    }
}
