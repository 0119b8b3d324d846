package app.vpn.connection

import kotlinx.coroutines.CoroutineScope

/**
 * A running WireGuard tunnel wins; V2Ray restarts only when WireGuard is down.
 */
internal fun VpnConnectionManager.syncDns(): suspend CoroutineScope.() -> Unit = {
    val wgUp = wireguardRepository.isUp()
    if (wgUp) {
        disconnect()
    } else if (v2RayRepository.connected.value) {
        v2RayRepository.restart()
    }
}
