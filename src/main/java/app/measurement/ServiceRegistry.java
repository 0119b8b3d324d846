package app.measurement;

import J2.a_2;

import com.google.android.gms.internal.measurement.L1_2;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import V0.n_2;

import z0.j_2;

public final class ServiceRegistry implements a_2 {
    public static volatile ServiceRegistry instance;
    public final O2.d_2 dispatcher;
    public final ConcurrentHashMap services;

    public ServiceRegistry(O2.d_2 dispatcher) {
        Q3.b_2.Q(dispatcher);
        this.dispatcher = dispatcher;
        this.services = new ConcurrentHashMap();
    }

    /**
     * Returns null if key is in K2.a_2.c, if a non-empty key already maps to a service, or if key
     * is neither "fiam" nor "clx". Otherwise it stores the new service under key and returns a
     * handle.
     */
    public final L1_2 a(L1_2 callback, String key) {
        Object service;
        if (!K2.a_2.c.contains(key)) {
            // An empty key skips the duplicate check.
            if (!key.isEmpty() && this.services.containsKey(key) && this.services.get(key) != null) {
                return null;
            }
            if ("fiam".equals(key)) {
                n_2 handler = new n_2();
                handler.b = callback;
                handler.c = this.dispatcher;
                K2.c_2 listener = new K2.c_2(0, handler);
                handler.d = listener;
                // The listener is stored in handler.d before it is registered with the dispatcher.
                this.dispatcher.v(listener);
                handler.a = new HashSet<>();
                service = handler;
            } else {
                service = "clx".equals(key) ? new j_2(this.dispatcher, callback) : null;
            }
            if (service != null) {
                this.services.put(key, service);
                return new L1_2(this, key, 24);
            }
        }
        return null;
    }
}
