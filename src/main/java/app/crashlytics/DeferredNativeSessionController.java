package app.crashlytics;

import M2.r_2;

import U2.e0_2;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import k2.h_2;

/**
 * Until delegateRef holds a delegate, getSession returns NO_OP_SESSION and both boolean queries
 * return false.
 */
public final class DeferredNativeSessionController implements NativeSessionComponent {
    public static final N1.b_2 NO_OP_SESSION = new N1.b_2((Object) null);
    public final AtomicReference delegateRef = new AtomicReference<Object>(null);
    public final i3.b_2 deferredProvider;

    public DeferredNativeSessionController(i3.b_2 deferredProvider) {
        // The field is assigned before the provider receives a callback that references this
        // instance.
        this.deferredProvider = deferredProvider;
        ((r_2) deferredProvider).a(new O2.c_2(10, this));
    }

    public final N1.b_2 getSession(String sessionId) {
        Object obj = this.delegateRef.get();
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

    public final void deferOpenSession(final String sessionId, final String generator, final long startedAt, final e0_2 sessionData) {
        // Level 2 is Log.VERBOSE. The message is built even when it will not be logged.
        boolean loggable = Log.isLoggable("FirebaseCrashlytics", 2);
        String message = B3.b_2.i("Deferring native open session: ", sessionId);
        if (loggable) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((r_2) this.deferredProvider).a(new h_2(sessionId, generator, startedAt, sessionData, 3));
    }
}
