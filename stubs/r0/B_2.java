package r0;

/** Stand-in: Compose's boxed TextRange; a is the packed start (high 32 bits) and end (low 32 bits). */
public final class B_2 {
    /** TextRange.Zero */
    public static final long b = 0L;
    public static final int c = 0;

    public final long a;

    public B_2(long packed) {
        this.a = packed;
    }

    public static String a(long packed) {
        return "TextRange(" + (int) (packed >> 32) + ", " + (int) packed + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof B_2 && ((B_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return a(a);
    }
}
