/*
 * Shared singleton for the disconnected VPN status, the default in DashboardScreenState; equality
 * is by type, with a fixed hash code.
 */
package app.dashboard.state;

public final class Disconnected implements VpnStatus {
    public static final Disconnected INSTANCE = new Disconnected();

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof Disconnected);
    }

    @Override
    public final int hashCode() {
        return 739144580;
    }

    @Override
    public final String toString() {
        return "Disconnected";
    }
}
