package firebase;

import app.crashlytics.NativeSessionComponent;

/** Stand-in: the whenAvailable handler that opens a deferred native session on the provided component. */
public final class OpenSessionHandler implements OptionalProvider.DeferredHandler {
    public final String sessionId;
    public final String generator;
    public final long startedAt;
    public final StaticSessionData sessionData;

    public OpenSessionHandler(String sessionId, String generator, long startedAt, StaticSessionData sessionData, int id) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.startedAt = startedAt;
        this.sessionData = sessionData;
    }

    @Override
    public void handle(OptionalProvider provider) {
        ((NativeSessionComponent) provider.get()).deferOpenSession(sessionId, generator, startedAt, sessionData);
    }
}
