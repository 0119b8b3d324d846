package firebase;

/**
 * Stand-in for Firebase Analytics' connector listener and the handle returned for it (id 24): the
 * owner that registered it and its origin.
 */
public class AnalyticsConnectorListener {
    public final Object owner;
    public final String origin;

    public AnalyticsConnectorListener(Object owner, String origin, int id) {
        this.owner = owner;
        this.origin = origin;
    }
}
