package N1;

/** Stand-in for Crashlytics' MissingNativeSessionFileProvider: a session with no native crash files. */
public final class b_2 {
    public final Object files;

    public b_2(Object files) {
        this.files = files;
    }
}
