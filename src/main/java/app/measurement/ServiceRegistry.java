/*
 * Keeps at most one analytics listener service per origin key in a concurrent map, building it
 * around the measurement dispatcher given to the constructor, which must be non-null and is shared
 * by every service created. A successful registration returns a handle bound to this registry and
 * the key.
 */
package app.measurement;

import firebase.AnalyticsConnector;

import firebase.AnalyticsConnectorListener;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import firebase.ValueBuilder;

import firebase.ClxListenerHolder;

public final class ServiceRegistry implements AnalyticsConnector {
    public static volatile ServiceRegistry instance;
    public final firebase.AppMeasurementSdk dispatcher;
    /**
     * Maps an origin key to the service created for it: a ValueBuilder for "fiam", a
     * ClxListenerHolder for "clx".
     */
    public final ConcurrentHashMap services;

    public ServiceRegistry(firebase.AppMeasurementSdk dispatcher) {
        checks.Preconditions.checkNotNull(dispatcher);
        this.dispatcher = dispatcher;
        this.services = new ConcurrentHashMap();
    }

    /**
     * Returns null if key is in firebase.Origins.BLOCKED, if a non-empty key already maps to a service, or if key
     * is neither "fiam" nor "clx". Otherwise it stores the new service under key and returns a
     * handle.
     */
    public final AnalyticsConnectorListener registerAnalyticsConnectorListener(AnalyticsConnectorListener callback, String key) {
        Object service;
        if (!firebase.Origins.BLOCKED.contains(key)) {
            if (!key.isEmpty() && this.services.containsKey(key) && this.services.get(key) != null) {
                return null;
            }
            // For "fiam" the service and its measurement-event listener refer to each other, and
            // the listener is registered with the dispatcher before the map entry is stored.
            if ("fiam".equals(key)) {
                ValueBuilder handler = new ValueBuilder();
                handler.b = callback;
                handler.c = this.dispatcher;
                firebase.MeasurementEventListener listener = new firebase.MeasurementEventListener(0, handler);
                handler.d = listener;
                this.dispatcher.registerOnMeasurementEventListener(listener);
                handler.a = new HashSet<>();
                service = handler;
            } else {
                service = "clx".equals(key) ? new ClxListenerHolder(this.dispatcher, callback) : null;
            }
            // Only a service that was actually created is stored, so a rejected key leaves the map
            // unchanged.
            if (service != null) {
                this.services.put(key, service);
                return new AnalyticsConnectorListener(this, key, 24);
            }
        }
        return null;
    }
}
