/*
 * Pairs a country id with a protocol to key the cities cache and the getCities call in
 * VpnRepositoryImpl, so requests that compare equal share one entry.
 */
package app.vpn.repository;

import co.talrilio.vpn.based.network.model.Protocol;

public final class CitiesRequest {
    public final int countryId;
    public final Protocol protocol;

    public CitiesRequest(int i, Protocol protocol) {
        this.countryId = i;
        this.protocol = protocol;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CitiesRequest)) {
            return false;
        }
        CitiesRequest citiesRequest = (CitiesRequest) other;
        if (this.countryId != citiesRequest.countryId) {
            return false;
        }
        // Protocol is compared by reference, so two requests match only when they hold the same
        // Protocol instance or both hold null.
        return this.protocol == citiesRequest.protocol;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.countryId) * 31;
        Protocol protocol = this.protocol;
        // A null protocol adds zero: country 7 with no protocol hashes to 7 * 31 = 217.
        return iHashCode + (protocol == null ? 0 : protocol.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CitiesRequest(countryId=");
        sb.append(this.countryId);
        sb.append(", protocol=");
        sb.append(this.protocol);
        sb.append(")");
        return sb.toString();
    }
}
