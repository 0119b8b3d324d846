package app.vpn

import android.content.Intent
import com.google.gson.Gson
import com.v2ray.ang.dto.EConfigType
import com.v2ray.ang.dto.ServerConfig
import com.v2ray.ang.service.V2RayProxyOnlyService
import com.v2ray.ang.service.V2RayVpnService
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import outcome.Failure
import outcome.Result
import outcome.Success

/**
 * Starts a V2Ray connection.
 * Creates configuration, stores it, starts service, and executes default connection actions.
 */
@Suppress("DEPRECATION")
suspend fun StartV2RayConnection(
    host: V2RayTunnelManager,
    serverParams: V2RayConfig,
    remark: String,
): Result<Unit, Unit> {
    // 1. Create config (no storage yet)
    val config = ServerConfig.create(EConfigType.VMESS)
    config.remarks = "v2ray is connected"

    // 2. Configure VNEXT settings
    config.outboundBean?.settings?.vnext?.get(0)?.let { vnext ->
        vnext.address = serverParams.address
        vnext.port = serverParams.port.toInt()

        vnext.users[0].id = serverParams.id
        vnext.users[0].alterId = 0
        vnext.users[0].security = "auto"
    }

    // 3. Configure stream network settings
    config.outboundBean?.streamSettings?.populateTransportSettings(
        transport = serverParams.network,
        headerType = null,
        host = null,
        path = null,
        seed = null,
        quicSecurity = null,
        key = null,
        mode = null,
        serviceName = null,
        authority = null,
    )

    // 4. Store config with a generated GUID
    MmkvManager.initialize()
    var guid = ""
    // guid starts blank, so every call generates a fresh id and stores a new config entry.
    if (guid.isBlank()) {
        try {
            guid = UUID.randomUUID().toString()
            // Dashes are stripped, leaving 32 hex characters.
            guid = guid.replace("-", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // If config storage is null, the write is skipped without error.
    MmkvManager.configStorage.value?.encode(guid, Gson().toJson(config))

    // 5. Add to allServers list
    val allConfigs =
        run {
            val json = MmkvManager.settingsStorage.value?.decodeString("ANG_CONFIGS")
            if (json != null && !json.isBlank()) {
                Gson().fromJson(json, Array<String>::class.java).toMutableList()
            } else {
                mutableListOf<String>()
            }
        }
    if (!allConfigs.contains(guid)) {
        // The newest server goes to the front of the list.
        allConfigs.add(0, guid)
        MmkvManager.settingsStorage.value?.encode("ANG_CONFIGS", Gson().toJson(allConfigs))

        // The new server is the one the service connects to.
        MmkvManager.settingsStorage.value?.encode("SELECTED_SERVER", guid)
    }

    // 7. Show notification
    val context = host.context
    if (PreferenceStore.storage.value?.decodeBool("pref_proxy_sharing_enabled") == true) {
        NotificationUtils.show(context, R.string.toast_services_start)
    } else {
        NotificationUtils.show(context, R.string.notification_action_more)
    }

    // 8. Start service (V2RayVpnService or V2RayProxyOnlyService based on mode)
    val mode = PreferenceStore.storage.value?.decodeString("pref_mode") ?: "VPN"
    // Any mode other than "VPN", including an unknown one, starts the proxy-only service.
    val serviceIntent =
        when (mode) {
            "VPN" -> Intent(context.applicationContext, V2RayVpnService::class.java)
            else -> Intent(context.applicationContext, V2RayProxyOnlyService::class.java)
        }
    // Android requires a service started this way to call startForeground soon after, or the
    // system stops it.
    context.startForegroundService(serviceIntent)

    // 9. Run default connection actions (broadcasts, monitoring, intent sharing)
    host.connectionManager.launch(remark)

    // 10. Wait for connection to be established
    repeat(50) {
        // 50 polls of 100 ms give the connection about 5 seconds.
        delay(100)
        if (host.connected.value) {
            return Success(Unit)
        }
    }

    // 11. Disconnect after timing out
    withContext(Dispatchers.Main) {
        host.disconnectAfterTimeout()
    }
    return Failure(Unit)
}
