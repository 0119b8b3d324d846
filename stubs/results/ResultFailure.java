package results;

/** Stand-in: Kotlin's Result.Failure, the boxed failure of a result; exception is its exception. */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
