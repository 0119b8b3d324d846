package firebase;

/** Stand-in for the "clx" connector listener holder: registers its own event listener with the SDK. */
public final class ClxListenerHolder {
    public final AnalyticsConnectorListener listener;
    public final MeasurementEventListener eventListener;

    public ClxListenerHolder(AppMeasurementSdk sdk, AnalyticsConnectorListener listener) {
        this.listener = listener;
        this.eventListener = new MeasurementEventListener(1, this);
        sdk.registerOnMeasurementEventListener(eventListener);
    }
}
