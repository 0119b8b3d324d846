/*
 * Stateless dashboard effect held as one shared INSTANCE; equality goes by type only and the hash
 * code is a constant.
 */
package app.dashboard.state;

public final class ShowAd implements DashboardEffect {
    public static final ShowAd INSTANCE = new ShowAd();

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof ShowAd);
    }

    @Override
    public final int hashCode() {
        return -457008034;
    }

    @Override
    public final String toString() {
        return "ShowAd";
    }
}
