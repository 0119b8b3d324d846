package k2;

import app.crashlytics.NativeSessionComponent;

import M2.r_2;

/** Stand-in: the whenAvailable handler that opens a deferred native session on the provided component. */
public final class h_2 implements r_2.Handler {
    public final String sessionId;
    public final String generator;
    public final long startedAt;
    public final U2.e0_2 sessionData;

    public h_2(String sessionId, String generator, long startedAt, U2.e0_2 sessionData, int id) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.startedAt = startedAt;
        this.sessionData = sessionData;
    }

    @Override
    public void handle(r_2 provider) {
        ((NativeSessionComponent) provider.get()).deferOpenSession(sessionId, generator, startedAt, sessionData);
    }
}
