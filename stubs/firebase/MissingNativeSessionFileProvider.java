package firebase;

/** Stand-in for Crashlytics' MissingNativeSessionFileProvider: a session with no native crash files. */
public final class MissingNativeSessionFileProvider {
    public final Object files;

    public MissingNativeSessionFileProvider(Object files) {
        this.files = files;
    }
}
