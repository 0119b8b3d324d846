package rest;

/** Stand-in: Retrofit's CompletableFuture call adapter, which Retrofit adds by itself. */
public final class FutureCallAdapters implements CallAdapterSource {
    public static final FutureCallAdapters INSTANCE = new FutureCallAdapters();
}
