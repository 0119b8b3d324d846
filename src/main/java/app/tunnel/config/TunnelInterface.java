/*
 * Describes the local side of a tunnel: application include and exclude lists, addresses, DNS
 * servers, listen port, MTU and a key pair, all held as strings or string lists. Instances are
 * immutable value objects, and withDnsServers derives a copy with one field changed. equals,
 * hashCode and toString cover all eight fields in declaration order.
 */
package app.tunnel.config;


import kotlin.jvm.internal.Intrinsics;
import hashing.HashCodes;

import java.util.List;

public final class TunnelInterface {
    /**
     * Both lists come straight from the caller, and nothing here enforces that an application
     * appears in only one of them.
     */
    public final List<String> excludedApplications;
    public final List<String> includedApplications;
    public final String addresses;
    public final String dnsServers;
    public final String listenPort;
    public final String mtu;
    public final String privateKey;
    public final String publicKey;

    /**
     * Only the two lists, addresses and listenPort are checked for null; dnsServers, mtu and both
     * keys may be null. The lists are stored by reference, so later changes to them show through
     * this object.
     */
    public TunnelInterface(List excludedApplications, List includedApplications, String addresses, String dnsServers, String listenPort, String mtu, String privateKey, String publicKey) {
        Intrinsics.checkNotNullParameter(excludedApplications, "excludedApplications");
        Intrinsics.checkNotNullParameter(includedApplications, "includedApplications");
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Intrinsics.checkNotNullParameter(listenPort, "listenPort");
        this.excludedApplications = excludedApplications;
        this.includedApplications = includedApplications;
        this.addresses = addresses;
        this.dnsServers = dnsServers;
        this.listenPort = listenPort;
        this.mtu = mtu;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    /**
     * Copy with only dnsServers replaced. It rejects a null dnsServers, while the constructor
     * accepts one; a null mtu is copied as it is.
     */
    public static TunnelInterface withDnsServers(TunnelInterface tunnelInterface, String dnsServers) {
        // The copy reuses the same list instances rather than copying them, so both objects see
        // any change made to those lists.
        List excludedApplications = tunnelInterface.excludedApplications;
        List includedApplications = tunnelInterface.includedApplications;
        String addresses = tunnelInterface.addresses;
        String listenPort = tunnelInterface.listenPort;
        String mtu = tunnelInterface.mtu;
        String privateKey = tunnelInterface.privateKey;
        String publicKey = tunnelInterface.publicKey;
        Intrinsics.checkNotNullParameter(excludedApplications, "excludedApplications");
        Intrinsics.checkNotNullParameter(includedApplications, "includedApplications");
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Intrinsics.checkNotNullParameter(dnsServers, "dnsServers");
        Intrinsics.checkNotNullParameter(listenPort, "listenPort");
        return new TunnelInterface(excludedApplications, includedApplications, addresses, dnsServers, listenPort, mtu, privateKey, publicKey);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TunnelInterface)) {
            return false;
        }
        TunnelInterface tunnelInterface = (TunnelInterface) other;
        // The lists use List.equals, so the same applications in a different order count as
        // different. Strings are compared by value, and null is equal only to null.
        return Intrinsics.areEqual(this.excludedApplications, tunnelInterface.excludedApplications) && Intrinsics.areEqual(this.includedApplications, tunnelInterface.includedApplications) && Intrinsics.areEqual(this.addresses, tunnelInterface.addresses) && Intrinsics.areEqual(this.dnsServers, tunnelInterface.dnsServers) && Intrinsics.areEqual(this.listenPort, tunnelInterface.listenPort) && Intrinsics.areEqual(this.mtu, tunnelInterface.mtu) && Intrinsics.areEqual(this.privateKey, tunnelInterface.privateKey) && Intrinsics.areEqual(this.publicKey, tunnelInterface.publicKey);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds in the fields with the multiplier 31 in the same order that equals checks them, so
        // equal objects hash alike. The two lists must be non-null here, which the constructor
        // ensures.
        int hash = this.excludedApplications.hashCode() * 31;
        int withIncluded = (this.includedApplications.hashCode() + hash) * 31;
        int withAddresses = HashCodes.combine(this.addresses, withIncluded, 31);
        int withDns = HashCodes.combine(this.dnsServers, withAddresses, 31);
        int withPort = HashCodes.combine(this.listenPort, withDns, 31);
        int withMtu = HashCodes.combine(this.mtu, withPort, 31);
        String privateKey = this.privateKey;
        // A missing private or public key adds 0 instead of a hash.
        int withPrivateKey = (withMtu + (privateKey == null ? 0 : privateKey.hashCode())) * 31;
        String publicKey = this.publicKey;
        return withPrivateKey + (publicKey != null ? publicKey.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints every field in declaration order, including both key strings.
        return "TunnelInterface(excludedApplications=" + this.excludedApplications + ", includedApplications=" + this.includedApplications + ", addresses=" + this.addresses + ", dnsServers=" + this.dnsServers + ", listenPort=" + this.listenPort + ", mtu=" + this.mtu + ", privateKey=" + this.privateKey + ", publicKey=" + this.publicKey + ")";
    }
}
