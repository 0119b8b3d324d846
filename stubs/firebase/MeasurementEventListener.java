package firebase;

/** Stand-in: the measurement-event listener (id 0 for in-app messaging, 1 for clx) that belongs to its handler. */
public final class MeasurementEventListener {
    public final int id;
    public final Object handler;

    public MeasurementEventListener(int id, Object handler) {
        this.id = id;
        this.handler = handler;
    }
}
