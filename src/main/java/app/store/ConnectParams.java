/*
 * Immutable record of a chosen city and its country. ProtocolStorage stores it as JSON, and the
 * dashboard reads it through the getters. Equality and hashing cover the five constructor values;
 * key is derived from two of them.
 */
package app.store;


import kotlin.jvm.internal.Intrinsics;
import app.util.HashUtils;

import app.country.CountryFlag;

public final class ConnectParams {
    public final int id;
    public final String name;
    public final int countryId;
    public final String countryName;
    public final CountryFlag countryFlag;
    public final String key;

    public ConnectParams(int id, String name, int countryId, String countryName, CountryFlag countryFlag) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        this.id = id;
        this.name = name;
        this.countryId = countryId;
        this.countryName = countryName;
        this.countryFlag = countryFlag;
        // For example, countryId 7 and id 12 give the key "7:12".
        this.key = countryId + ":" + id;
    }

    /** The flag the dashboard shows beside the city. */
    public final CountryFlag getCountry() {
        return countryFlag;
    }

    /** The descriptor names the dashboard's connect uses: the city's name and its country's id. */
    public final String getServerName() {
        return name;
    }

    public final int getServerId() {
        // Returns the country's id, not the city's id.
        return countryId;
    }

    public final double getServerLatitude() {
        // This getter and getServerLongitude both return 0.0 whatever the record holds.
        return 0.0;
    }

    public final double getServerLongitude() {
        return 0.0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectParams)) {
            return false;
        }
        ConnectParams connectParams = (ConnectParams) obj;
        if (this.id != connectParams.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, connectParams.name)) {
            return false;
        }
        if (this.countryId != connectParams.countryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryName, connectParams.countryName)) {
            return false;
        }
        // The flag is compared by reference.
        return this.countryFlag == connectParams.countryFlag;
    }

    @Override
    public final int hashCode() {
        // Hashing starts from 31 times the id's hash, then folds in name, countryId and
        // countryName through HashUtils in that order. The flag's hash is added last, or 0 when
        // the flag is null.
        int nameHash = HashUtils.combineString(this.name, Integer.hashCode(this.id) * 31, 31);
        int countryIdHash = HashUtils.combineInt(this.countryId, nameHash, 31);
        int countryNameHash = HashUtils.combineString(this.countryName, countryIdHash, 31);
        CountryFlag flag = this.countryFlag;
        return countryNameHash + (flag == null ? 0 : flag.hashCode());
    }

    @Override
    public final String toString() {
        // The text labels the record SelectedCity.
        return "SelectedCity(id=" + this.id + ", name=" + this.name + ", countryId=" + this.countryId + ", countryName=" + this.countryName + ", countryFlag=" + this.countryFlag + ")";
    }
}
