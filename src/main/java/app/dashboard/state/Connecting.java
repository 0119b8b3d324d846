/*
 * VPN status for a connection in progress, whose isQuick flag alone drives equality and hashing,
 * so Connecting(true) and Connecting(false) never compare equal.
 */
package app.dashboard.state;

public final class Connecting implements VpnStatus {
    public final boolean isQuick;

    public Connecting(boolean isQuick) {
        this.isQuick = isQuick;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || ((object instanceof Connecting) && this.isQuick == ((Connecting) object).isQuick);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isQuick);
    }

    @Override
    public final String toString() {
        return "Connecting(isQuick=" + this.isQuick + ")";
    }
}
