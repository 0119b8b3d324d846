package firebase;

import app.crashlytics.DeferredNativeSessionController;

/** Stand-in: the whenAvailable handler (id 10) that hands the provided native component to the proxy. */
public final class NativeComponentHandler implements OptionalProvider.DeferredHandler {
    public final int id;
    public final Object owner;

    public NativeComponentHandler(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void handle(OptionalProvider provider) {
        DeferredNativeSessionController controller = (DeferredNativeSessionController) owner;
        controller.delegateRef.set(provider.get());
        app.crashlytics.ProcessUtils.instance.logDebug("Crashlytics native component now available.");
    }
}
