package intrinsics;

/** Stand-in: Kotlin's Intrinsics.sanitizeStackTrace, which is package-private there. */
public final class StackTraces {
    private StackTraces() {
    }

    /** Drops the frames above the last call from the named class. */
    public static <T extends Throwable> T sanitize(String className, T throwable) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (className.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }
}
