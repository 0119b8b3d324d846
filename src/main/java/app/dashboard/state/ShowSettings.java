/*
 * Stateless dashboard effect held as one shared INSTANCE; equality goes by type only, and the hash
 * code is a fixed constant.
 */
package app.dashboard.state;

public final class ShowSettings implements DashboardEffect {
    public static final ShowSettings INSTANCE = new ShowSettings();

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof ShowSettings);
    }

    @Override
    public final int hashCode() {
        return -752290786;
    }

    @Override
    public final String toString() {
        return "ShowSettings";
    }
}
