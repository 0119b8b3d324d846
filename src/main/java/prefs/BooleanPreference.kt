package prefs

import app.vpn.observer.BooleanSerializer
import app.vpn.observer.PreferenceEntry

/** A stored flag; a() reads it, false while unset. */
class BooleanPreference(@JvmField val entry: PreferenceEntry) {
    /**
     * An unset flag reads as false, so unset and a stored false look the same.
     */
    fun a(): Boolean = BooleanSerializer.get(entry.preferences, entry.key) ?: false
}
