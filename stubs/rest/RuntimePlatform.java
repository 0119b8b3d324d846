package rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in: Retrofit's Platform: Android, with default methods and callbacks on the main thread. */
public final class RuntimePlatform {
    public static final RuntimePlatform CURRENT = new RuntimePlatform();

    /**
     * Always true here; Retrofit's Android platform reports it only from API 24.
     */
    public final boolean hasDefaultMethods = true;

    public Executor callbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
