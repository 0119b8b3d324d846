package app.crashlytics;

/** Stand-in for Crashlytics' CrashlyticsNativeComponent interface (the library is not served). */
public interface NativeSessionComponent {
    N1.b_2 getSession(String sessionId);

    boolean hasOpenSession();

    boolean isSessionActive(String sessionId);

    void deferOpenSession(String sessionId, String generator, long startedAt, U2.e0_2 sessionData);
}
