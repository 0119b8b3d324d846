/*
 * Stateless dashboard effect kept as one shared INSTANCE, with type-only equality, a constant hash
 * code and its class name as its text form.
 */
package app.dashboard.state;

public final class ShowSelectServer implements DashboardEffect {
    public static final ShowSelectServer INSTANCE = new ShowSelectServer();

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof ShowSelectServer);
    }

    @Override
    public final int hashCode() {
        return -933927462;
    }

    @Override
    public final String toString() {
        return "ShowSelectServer";
    }
}
