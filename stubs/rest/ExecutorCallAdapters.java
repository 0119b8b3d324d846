package rest;

import java.util.concurrent.Executor;

/** Stand-in: Retrofit's default call adapter, which delivers callbacks on its executor. */
public final class ExecutorCallAdapters implements CallAdapterSource {
    public final Executor callbackExecutor;

    public ExecutorCallAdapters(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
