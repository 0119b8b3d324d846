package firebase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the measurement SDK (an analytics service, not rebuilt): it keeps the event listeners registered with v. */
public class AppMeasurementSdk {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    /** registerOnMeasurementEventListener */
    public void registerOnMeasurementEventListener(Object listener) {
        listeners.add(listener);
    }
}
