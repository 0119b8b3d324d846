/*
 * Stateless dashboard effect kept as one shared INSTANCE, with type-only equality, a constant hash
 * code and its class name as its text form.
 */
package app.dashboard.state;

public final class ShowGooglePlay implements DashboardEffect {
    public static final ShowGooglePlay INSTANCE = new ShowGooglePlay();

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof ShowGooglePlay);
    }

    @Override
    public final int hashCode() {
        return 1366670920;
    }

    @Override
    public final String toString() {
        return "ShowGooglePlay";
    }
}
