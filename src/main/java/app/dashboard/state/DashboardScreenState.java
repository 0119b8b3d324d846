/*
 * Immutable snapshot of the dashboard screen: load status, VPN status, ban and outdated flags, the
 * selected city, the IP address text and whether the error alert shows. New states come from copy,
 * which takes a mask choosing which fields to carry over, so a caller changes only the fields
 * whose bits it clears. status, vpnStatus and ipAddress must be non-null, while selectedCity may
 * be null when no city is chosen.
 */
package app.dashboard.state;

import kotlin.jvm.internal.Intrinsics;
import app.store.ConnectParams;

import co.talrilio.vpn.based.state.Status;

import hashing.HashCodes;

public final class DashboardScreenState {
    public final String ipAddress;
    public final boolean isBanned;
    public final boolean isErrorAlertVisible;
    public final boolean isOutdated;
    public final Status status;
    public final ConnectParams selectedCity;
    public final VpnStatus vpnStatus;

    public DashboardScreenState(Status status, VpnStatus vpnStatus, boolean isBanned, boolean isOutdated, ConnectParams connectParams, String ipAddress, boolean isErrorAlertVisible) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(vpnStatus, "vpnStatus");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
        this.status = status;
        this.vpnStatus = vpnStatus;
        this.isBanned = isBanned;
        this.isOutdated = isOutdated;
        this.selectedCity = connectParams;
        this.ipAddress = ipAddress;
        this.isErrorAlertVisible = isErrorAlertVisible;
    }

    /**
     * Builds a default state with Data status, Disconnected and no flags or alert. Bit 16 of i
     * drops connectParams for null and bit 32 drops str for an empty string; for example i = 48
     * gives no city and an empty address, while i = 0 keeps both.
     */
    public DashboardScreenState(ConnectParams connectParams, String str, int i) {
        this(Status.Data.INSTANCE, Disconnected.INSTANCE, false, false, (i & 16) != 0 ? null : connectParams, (i & 32) != 0 ? "" : str, false);
    }

    // Each set bit of mask keeps the matching value of state instead of the given one.
    public static DashboardScreenState copy(DashboardScreenState state, Status status, VpnStatus vpnStatus, boolean isBanned, boolean isOutdated, ConnectParams selectedCity, String ipAddress, boolean isErrorAlertVisible, int mask) {
        // Bits follow field order: 1 status, 2 vpnStatus, 4 isBanned, 8 isOutdated, 16
        // selectedCity, 32 ipAddress, 64 isErrorAlertVisible. Mask 125 sets every bit but 2, so
        // only vpnStatus takes the passed value.
        if ((mask & 1) != 0) {
            status = state.status;
        }
        if ((mask & 2) != 0) {
            vpnStatus = state.vpnStatus;
        }
        if ((mask & 4) != 0) {
            isBanned = state.isBanned;
        }
        if ((mask & 8) != 0) {
            isOutdated = state.isOutdated;
        }
        if ((mask & 16) != 0) {
            selectedCity = state.selectedCity;
        }
        if ((mask & 32) != 0) {
            ipAddress = state.ipAddress;
        }
        if ((mask & 64) != 0) {
            isErrorAlertVisible = state.isErrorAlertVisible;
        }
        // The null checks run after the substitutions, so a caller may pass null for a non-null
        // field whose bit it sets, but null with that bit clear throws.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(vpnStatus, "vpnStatus");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
        return new DashboardScreenState(status, vpnStatus, isBanned, isOutdated, selectedCity, ipAddress, isErrorAlertVisible);
    }

    /** The names the dashboard's composables read. */
    public final VpnStatus getConnectionState() {
        return vpnStatus;
    }

    public final boolean getShowAlert() {
        return isErrorAlertVisible;
    }

    public final boolean isUpdateRequired() {
        return isOutdated;
    }

    public final boolean isBlocked() {
        return isBanned;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DashboardScreenState)) {
            return false;
        }
        DashboardScreenState dashboardScreenState = (DashboardScreenState) object;
        // Compares all seven fields; Intrinsics.areEqual lets selectedCity be null on either side.
        return Intrinsics.areEqual(this.status, dashboardScreenState.status) && Intrinsics.areEqual(this.vpnStatus, dashboardScreenState.vpnStatus) && this.isBanned == dashboardScreenState.isBanned && this.isOutdated == dashboardScreenState.isOutdated && Intrinsics.areEqual(this.selectedCity, dashboardScreenState.selectedCity) && Intrinsics.areEqual(this.ipAddress, dashboardScreenState.ipAddress) && this.isErrorAlertVisible == dashboardScreenState.isErrorAlertVisible;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order status, vpnStatus, isBanned, isOutdated, selectedCity,
        // ipAddress, isErrorAlertVisible with factor 31, using 0 for a null city, so states equal
        // under equals hash alike.
        int hashCode = (this.vpnStatus.hashCode() + (this.status.hashCode() * 31)) * 31;
        return Boolean.hashCode(this.isErrorAlertVisible) + HashCodes.withString(this.ipAddress, (HashCodes.withBoolean(this.isOutdated, HashCodes.withBoolean(this.isBanned, hashCode, 31), 31) + (this.selectedCity == null ? 0 : this.selectedCity.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        return "DashboardScreenState(status=" + this.status + ", vpnStatus=" + this.vpnStatus + ", isBanned=" + this.isBanned + ", isOutdated=" + this.isOutdated + ", selectedCity=" + this.selectedCity + ", ipAddress=" + this.ipAddress + ", isErrorAlertVisible=" + this.isErrorAlertVisible + ")";
    }
}
