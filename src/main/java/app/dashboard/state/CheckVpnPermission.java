/*
 * Stateless dashboard effect kept as one shared INSTANCE; any CheckVpnPermission equals any other,
 * and all share one constant hash code.
 */
package app.dashboard.state;

public final class CheckVpnPermission implements DashboardEffect {
    public static final CheckVpnPermission INSTANCE = new CheckVpnPermission();

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof CheckVpnPermission);
    }

    @Override
    public final int hashCode() {
        return -754095847;
    }

    @Override
    public final String toString() {
        return "CheckVpnPermission";
    }
}
