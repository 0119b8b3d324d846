/*
 * A single stateless marker for the VPN status while a disconnect is under way; every instance
 * counts as equal.
 */
package app.dashboard.state;

public final class Disconnecting implements VpnStatus {
    public static final Disconnecting INSTANCE = new Disconnecting();

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof Disconnecting);
    }

    @Override
    public final int hashCode() {
        return -1515297472;
    }

    @Override
    public final String toString() {
        return "Disconnecting";
    }
}
