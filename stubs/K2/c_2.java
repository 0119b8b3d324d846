package K2;

/** Stand-in: the measurement-event listener (id 0 for in-app messaging, 1 for clx) that belongs to its handler. */
public final class c_2 {
    public final int id;
    public final Object handler;

    public c_2(int id, Object handler) {
        this.id = id;
        this.handler = handler;
    }
}
