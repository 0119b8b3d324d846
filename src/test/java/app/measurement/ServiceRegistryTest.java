package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.measurement.L1_2;

import org.junit.Test;

public class ServiceRegistryTest {
    @Test
    public void registersOneListenerPerAllowedOrigin() {
        O2.d_2 sdk = new O2.d_2();
        ServiceRegistry registry = new ServiceRegistry(sdk);
        L1_2 listener = new L1_2(null, "test", 0);

        L1_2 fiam = registry.a(listener, "fiam");
        assertNotNull(fiam);
        assertSame(registry, fiam.owner);
        assertEquals("fiam", fiam.origin);
        assertEquals(1, sdk.listeners.size());
        assertNull(registry.a(listener, "fiam"));

        assertNotNull(registry.a(listener, "clx"));
        assertEquals(2, sdk.listeners.size());

        assertNull(registry.a(listener, "app"));
        assertNull(registry.a(listener, "other"));
        assertEquals(2, registry.services.size());
    }
}
