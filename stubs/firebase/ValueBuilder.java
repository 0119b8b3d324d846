package firebase;

/**
 * Stand-in for two shrinker-merged library classes under one name: Crashlytics' process-details
 * builder (new ValueBuilder(12): a name, b pid, c importance, d default process; build() builds) and Firebase's
 * in-app-messaging listener holder (new ValueBuilder(): a names, b listener, c sdk, d event listener).
 */
public final class ValueBuilder {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public ValueBuilder() {
    }

    public ValueBuilder(int id) {
    }

    public ProcessDetails build() {
        return new ProcessDetails((String) a, (Integer) b, (Integer) c, (Boolean) d);
    }
}
