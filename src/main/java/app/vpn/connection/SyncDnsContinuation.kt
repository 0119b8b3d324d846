package app.vpn.connection

import kotlinx.coroutines.CoroutineScope

/**
 * A running WireGuard tunnel wins and is rewritten with the stored DNS, staying up; V2Ray restarts
 * only when WireGuard is down.
 */
internal fun VpnConnectionManager.syncDns(): suspend CoroutineScope.() -> Unit = {
    val wgUp = wireguardRepository.isUp()
    if (wgUp) {
        wireguardRepository.getRuntimeConfig(wireguardRepository.getDefaultDns())
    } else if (v2RayRepository.connected.value) {
        v2RayRepository.restart()
    }
}
