package app.crashlytics;

/** Stand-in for Crashlytics' CrashlyticsNativeComponent interface (the library is not served). */
public interface NativeSessionComponent {
    firebase.MissingNativeSessionFileProvider getSession(String sessionId);

    boolean hasOpenSession();

    boolean isSessionActive(String sessionId);

    void deferOpenSession(String sessionId, String generator, long startedAt, firebase.StaticSessionData sessionData);
}
