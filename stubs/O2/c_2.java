package O2;

import app.crashlytics.DeferredNativeSessionController;

import M2.r_2;

/** Stand-in: the whenAvailable handler (id 10) that hands the provided native component to the proxy. */
public final class c_2 implements r_2.Handler {
    public final int id;
    public final Object owner;

    public c_2(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void handle(r_2 provider) {
        DeferredNativeSessionController controller = (DeferredNativeSessionController) owner;
        controller.delegateRef.set(provider.get());
        app.crashlytics.ProcessUtils.instance.logDebug("Crashlytics native component now available.");
    }
}
