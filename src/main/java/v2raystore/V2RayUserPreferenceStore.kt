package v2raystore

import android.content.Context
import app.vpn.PreferenceStore

/** The V2Ray settings the app changes: the DNS servers the V2Ray service resolves with. */
class V2RayUserPreferenceStore(val context: Context) {
    fun setDns(address: String) {
        PreferenceStore.storage.value.encode("pref_remote_dns", address)
    }
}
