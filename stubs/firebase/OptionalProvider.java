package firebase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase's OptionalProvider: a deferred component. In whenAvailable(handler) the
 * handlers wait until set(value) provides the component, and later ones run at once.
 */
public final class OptionalProvider implements Deferred {
    /** Firebase's DeferredHandler: called with the provider once the component is there. */
    public interface DeferredHandler {
        void handle(OptionalProvider provider);
    }

    private final List<DeferredHandler> waiting = new ArrayList<>();
    private Object value;

    public synchronized Object get() {
        return value;
    }

    public void whenAvailable(DeferredHandler handler) {
        synchronized (this) {
            if (value == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.handle(this);
    }

    public void set(Object component) {
        List<DeferredHandler> ready;
        synchronized (this) {
            // A second set replaces the value here; Firebase's OptionalProvider throws when
            // provided twice.
            value = component;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (DeferredHandler handler : ready) {
            handler.handle(this);
        }
    }
}
