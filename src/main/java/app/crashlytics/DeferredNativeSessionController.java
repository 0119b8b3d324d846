/*
 * Routes native crash-session queries to a delegate component that may become available only later
 * through a deferred provider. Until a delegate is stored in delegateRef, the query methods answer
 * with a shared no-op session or false instead of failing. Each query reads delegateRef afresh, so
 * answers change as soon as a delegate is set. Opening a session does not use delegateRef; the
 * request is queued on the deferred provider instead.
 */
package app.crashlytics;

import firebase.OptionalProvider;

import firebase.StaticSessionData;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import firebase.OpenSessionHandler;

public final class DeferredNativeSessionController implements NativeSessionComponent {
    /**
     * Shared fallback that getSession returns whenever no delegate is present, so callers never
     * receive null.
     */
    public static final firebase.MissingNativeSessionFileProvider NO_OP_SESSION = new firebase.MissingNativeSessionFileProvider((Object) null);
    /**
     * Starts as null and is held atomically so any thread reads a whole value; each query method
     * casts the stored object to NativeSessionComponent.
     */
    public final AtomicReference delegateRef = new AtomicReference<Object>(null);
    public final firebase.Deferred deferredProvider;

    public DeferredNativeSessionController(firebase.Deferred deferredProvider) {
        this.deferredProvider = deferredProvider;
        ((OptionalProvider) deferredProvider).whenAvailable(new firebase.NativeComponentHandler(10, this));
    }

    public final firebase.MissingNativeSessionFileProvider getSession(String sessionId) {
        Object obj = this.delegateRef.get();
        // The reference is read once into a local, so the null check and the delegated call see
        // the same delegate.
        return obj == null ? NO_OP_SESSION : ((NativeSessionComponent) obj).getSession(sessionId);
    }

    public final boolean hasOpenSession() {
        Object obj = this.delegateRef.get();
        return obj != null && ((NativeSessionComponent) obj).hasOpenSession();
    }

    public final boolean isSessionActive(String sessionId) {
        Object obj = this.delegateRef.get();
        return obj != null && ((NativeSessionComponent) obj).isSessionActive(sessionId);
    }

    public final void deferOpenSession(final String sessionId, final String generator, final long startedAt, final StaticSessionData sessionData) {
        // Level 2 is Log.VERBOSE, so the message is logged only when verbose logging is enabled
        // for the tag.
        boolean loggable = Log.isLoggable("FirebaseCrashlytics", 2);
        String message = text.TextFormat.concat("Deferring native open session: ", sessionId);
        if (loggable) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((OptionalProvider) this.deferredProvider).whenAvailable(new OpenSessionHandler(sessionId, generator, startedAt, sessionData, 3));
    }
}
