package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import firebase.AnalyticsConnectorListener;

import org.junit.Test;

public class ServiceRegistryTest {
    @Test
    public void registersOneListenerPerAllowedOrigin() {
        firebase.AppMeasurementSdk sdk = new firebase.AppMeasurementSdk();
        ServiceRegistry registry = new ServiceRegistry(sdk);
        AnalyticsConnectorListener listener = new AnalyticsConnectorListener(null, "test", 0);

        AnalyticsConnectorListener fiam = registry.registerAnalyticsConnectorListener(listener, "fiam");
        assertNotNull(fiam);
        assertSame(registry, fiam.owner);
        assertEquals("fiam", fiam.origin);
        assertEquals(1, sdk.listeners.size());
        assertNull(registry.registerAnalyticsConnectorListener(listener, "fiam"));

        assertNotNull(registry.registerAnalyticsConnectorListener(listener, "clx"));
        assertEquals(2, sdk.listeners.size());

        assertNull(registry.registerAnalyticsConnectorListener(listener, "app"));
        assertNull(registry.registerAnalyticsConnectorListener(listener, "other"));
        assertEquals(2, registry.services.size());
    }
}
