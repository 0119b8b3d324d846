package firebase;

/** Stand-in for Firebase Analytics' AnalyticsConnector interface (the library is not served). */
public interface AnalyticsConnector {
    AnalyticsConnectorListener registerAnalyticsConnectorListener(AnalyticsConnectorListener listener, String origin);
}
