package S3;

/** Stand-in: Kotlin's Result.Failure, the boxed failure of a result; s is its exception. */
public final class h_2 {
    public final Throwable s;

    public h_2(Throwable exception) {
        this.s = exception;
    }
}
