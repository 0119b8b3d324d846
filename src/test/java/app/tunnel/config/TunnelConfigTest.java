package app.tunnel.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class TunnelConfigTest {
    /**
     * Only DNS and MTU vary; every other field is fixed, so equality turns on those two.
     */
    private static TunnelInterface tunnelInterface(String dns, String mtu) {
        return new TunnelInterface(Collections.emptyList(), Collections.emptyList(), "10.7.0.2/32", dns, "51820", mtu, "private", "public");
    }

    @Test
    public void withDnsServersReplacesOnlyTheDnsWithOrWithoutAnMtu() {
        TunnelPeer peer = new TunnelPeer("0.0.0.0/0", "198.51.100.1:51820", "25", null, "peer");
        TunnelConfig config = new TunnelConfig(tunnelInterface("1.1.1.1", "800"), List.of(peer));
        // withDnsServers returns a new interface and leaves the original's DNS as it was, which
        // the notEquals below checks.
        TunnelInterface changed = TunnelInterface.withDnsServers(config.tunnelInterface, "8.8.8.8");
        assertEquals(new TunnelConfig(tunnelInterface("8.8.8.8", "800"), List.of(peer)), new TunnelConfig(changed, config.peers));
        assertEquals(tunnelInterface("8.8.8.8", "800").hashCode(), changed.hashCode());
        assertNotEquals(config.tunnelInterface, changed);
        // A null MTU stays null after the DNS is replaced.
        assertEquals(tunnelInterface("8.8.8.8", null), TunnelInterface.withDnsServers(tunnelInterface("1.1.1.1", null), "8.8.8.8"));
    }

    @Test
    public void tunnelNamesSortInNaturalOrder() {
        List<String> names = new ArrayList<>(Arrays.asList("tun10", "Tun9", "tun\t10", "tun1", "alpha", "tun 9"));
        names.sort(NaturalOrderComparator.INSTANCE);
        // Digit runs compare by value (1 < 9 < 10) even when the case differs, and names with a
        // space or tab come after tun10.
        assertEquals(Arrays.asList("alpha", "tun1", "Tun9", "tun10", "tun 9", "tun\t10"), names);
    }

    @Test
    public void namesThatDifferOnlyByCaseOrSpaceOrderOneWay() {
        NaturalOrderComparator comparator = NaturalOrderComparator.INSTANCE;
        assertEquals(0, comparator.compare("tun1", "tun1"));
        int forward = comparator.compare("Tunnel 1", "tunnel 1");
        // Names that differ only in case must not compare equal, and the sign must flip when the
        // arguments swap, so sorting stays consistent.
        assertTrue(forward != 0 && Integer.signum(forward) == -Integer.signum(comparator.compare("tunnel 1", "Tunnel 1")));
        // A name sorts after any shorter name that is its prefix.
        assertTrue(comparator.compare("tun1a", "tun1") > 0);
        assertTrue(comparator.compare("tun", "tun1") < 0);
    }
}
