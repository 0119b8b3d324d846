/*
 * Wraps SharedPreferences entries for the device token, the selected city, the selected protocol
 * and the intro flag. A selection passes from select to saveSelectedCity, which builds a
 * ConnectParams, serialises it with Gson and writes it under the selected_city key.
 * getSelectedProtocol reads the stored protocol string and converts it through
 * Protocol.Companion.fromString.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import co.talrilio.vpn.based.network.model.City;
import co.talrilio.vpn.based.network.model.Country;
import co.talrilio.vpn.based.network.model.Protocol;

import prefs.BooleanPreference;
import app.vpn.observer.PreferenceBinding;

import app.vpn.observer.PreferenceEntry;


import com.google.gson.Gson;

public final class ProtocolStorage {
    public final Gson gson;
    public final PreferenceEntry deviceToken;

    public final PreferenceEntry preferences;

    /** The flag of a finished intro, as the first launch stores it. */
    public final BooleanPreference launchedPreference;

    public final PreferenceEntry selectedCity;

    public final PreferenceEntry selectedProtocol;

    public ProtocolStorage(Gson gson, SharedPreferences prefs) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.gson = gson;
        this.deviceToken = new PreferenceEntry(prefs, "device_token");
        this.selectedCity = new PreferenceEntry(prefs, "selected_city");
        this.selectedProtocol = new PreferenceEntry(prefs, "selected_protocol");
        // This entry is built without a key, and its introCompleted field supplies
        // launchedPreference.
        this.preferences = new PreferenceEntry(prefs);
        // Points at the entry's existing object rather than creating a second preference.
        this.launchedPreference = this.preferences.introCompleted;
    }

    /** Stores the device token that the API's headers carry. */
    public final void setAccessToken(String token) {
        this.deviceToken.binding.set(token);
    }

    public final Protocol getSelectedProtocol() {
        return Protocol.Companion.fromString((String) this.selectedProtocol.binding.get());
    }

    /** The city screen's name for saveSelectedCity. */
    public final ConnectParams select(Country country, City city) {
        return saveSelectedCity(country, city);
    }

    public final ConnectParams saveSelectedCity(Country country, City city) {
        Intrinsics.checkNotNullParameter(city, "city");
        // The city supplies the id and name, and the country supplies its id, name and flag.
        ConnectParams connectParams = new ConnectParams(city.getId(), city.getName(), country.getId(), country.getName(), country.getFlag());
        String json = this.gson.toJson(connectParams);
        Intrinsics.checkNotNull(json);
        PreferenceEntry preferenceEntry = selectedCity;
        preferenceEntry.getClass();
        PreferenceBinding preferenceBinding = preferenceEntry.binding;
        preferenceBinding.getClass();
        // The write goes through the binding's own preferences, key and serializer, so it lands
        // where selectedCity's binding reads.
        SharedPreferences.Editor edit = preferenceBinding.preferences.edit();
        Intrinsics.checkNotNull(edit);
        String key = preferenceBinding.key;
        preferenceBinding.serializer.put(edit, key, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this method returns before the data reaches disk.
        edit.apply();
        // The record is returned so the caller can use it without reading it back from
        // preferences.
        return connectParams;
    }
}
