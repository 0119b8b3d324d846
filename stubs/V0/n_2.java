package V0;

/**
 * Stand-in for two shrinker-merged library classes under one name: Crashlytics' process-details
 * builder (new n_2(12): a name, b pid, c importance, d default process; b() builds) and Firebase's
 * in-app-messaging listener holder (new n_2(): a names, b listener, c sdk, d event listener).
 */
public final class n_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public n_2() {
    }

    public n_2(int id) {
    }

    public U2.W_2 b() {
        return new U2.W_2((String) a, (Integer) b, (Integer) c, (Boolean) d);
    }
}
