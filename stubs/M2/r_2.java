package M2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase's OptionalProvider: a deferred component. a(handler) is whenAvailable; the
 * handlers wait until set(value) provides the component, and later ones run at once.
 */
public final class r_2 implements i3.b_2 {
    /** Firebase's DeferredHandler: called with the provider once the component is there. */
    public interface Handler {
        void handle(r_2 provider);
    }

    private final List<Handler> waiting = new ArrayList<>();
    private Object value;

    public synchronized Object get() {
        return value;
    }

    public void a(Handler handler) {
        synchronized (this) {
            if (value == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.handle(this);
    }

    public void set(Object component) {
        List<Handler> ready;
        synchronized (this) {
            value = component;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Handler handler : ready) {
            handler.handle(this);
        }
    }
}
