package com.v2ray.ang.service

import app.vpn.MmkvManager
import app.vpn.PreferenceStore
import com.google.gson.Gson
import com.v2ray.ang.dto.ServerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stand-in for the V2Ray core (libv2ray can't be had): it "connects" to the selected server of the
 * MMKV stores with the stored DNS, and reports whether it runs.
 */
object V2RayServiceManager {
    private val state = MutableStateFlow(false)
    val running: StateFlow<Boolean> = state

    /** The server the core runs with, and its DNS. */
    var server: ServerConfig? = null
        private set
    var dns: String? = null
        private set

    fun startV2rayPoint(): Boolean {
        val guid = MmkvManager.settingsStorage.value.decodeString("SELECTED_SERVER") ?: return false
        val config = MmkvManager.configStorage.value.decodeString(guid) ?: return false
        server = Gson().fromJson(config, ServerConfig::class.java)
        dns = PreferenceStore.storage.value.decodeString("pref_remote_dns")
        state.value = true
        return true
    }

    fun stopV2rayPoint() {
        server = null
        state.value = false
    }
}
