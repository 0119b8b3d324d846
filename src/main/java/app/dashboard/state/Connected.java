/*
 * Shared singleton for the connected VPN status; equality goes by type alone and the hash code is
 * a fixed constant.
 */
package app.dashboard.state;

public final class Connected implements VpnStatus {
    public static final Connected INSTANCE = new Connected();

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof Connected);
    }

    @Override
    public final int hashCode() {
        return -1108387232;
    }

    @Override
    public final String toString() {
        return "Connected";
    }
}
