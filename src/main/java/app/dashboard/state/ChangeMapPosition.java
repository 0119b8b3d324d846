/*
 * Carries a map position as a dashboard effect: a latitude and longitude fixed at construction,
 * with value equality over both. Equality uses Double.compare, so two NaN coordinates count as
 * equal while 0.0 and -0.0 do not, and hashCode follows the same rule by adding the longitude hash
 * to the latitude hash times 31.
 */
package app.dashboard.state;

public final class ChangeMapPosition implements DashboardEffect {
    public final double latitude;
    public final double longitude;

    public ChangeMapPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChangeMapPosition)) {
            return false;
        }
        ChangeMapPosition changeMapPosition = (ChangeMapPosition) object;
        return Double.compare(this.latitude, changeMapPosition.latitude) == 0 && Double.compare(this.longitude, changeMapPosition.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public final String toString() {
        return "ChangeMapPosition(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
