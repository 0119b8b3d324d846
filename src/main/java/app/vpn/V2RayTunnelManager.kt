/*
 * Starts, restarts and stops V2Ray connections. startTunnel runs StartV2RayConnection and
 * remembers the config and remark of a successful start. restart stops the connection and starts
 * that same pair again, and stop shuts down the VPN and proxy-only services and the V2Ray point.
 * The connected flow mirrors the service manager's running state through a monitor coroutine and
 * is set to false on stop.
 */
package app.vpn

import android.content.Context
import android.content.Intent
import android.util.Log
import com.v2ray.ang.service.V2RayProxyOnlyService
import com.v2ray.ang.service.V2RayServiceManager
import com.v2ray.ang.service.V2RayVpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import outcome.Success
import v2raystore.V2RayUserPreferenceStore

/** Runs V2Ray connections through the V2Ray services (see [StartV2RayConnection]). */
class V2RayTunnelManager(
    val context: Context,
    private val preferences: V2RayUserPreferenceStore,
) : V2RayRepository {
    /**
     * SupervisorJob keeps a failed monitor from cancelling the scope, so later launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var lastStart: Pair<V2RayConfig, String>? = null
    override val connected = MutableStateFlow(false)
    val connectionManager = ConnectionManager()

    /** The actions after a service start: it follows the service's state into [connected]. */
    inner class ConnectionManager {
        private var monitor: Job? = null

        fun launch(remark: String) {
            Log.i("V2Ray", "Connecting $remark")
            // Cancels the previous monitor first, so after repeated starts only one collector
            // writes connected.
            monitor?.cancel()
            monitor = scope.launch { V2RayServiceManager.running.collect { connected.value = it } }
        }
    }

    override suspend fun startTunnel(config: V2RayConfig, remark: String) =
        StartV2RayConnection(this, config, remark).also { if (it is Success) lastStart = config to remark }

    override fun setDns(address: String) = preferences.setDns(address)

    override suspend fun restart() {
        // Does nothing when no start has succeeded yet.
        val (config, remark) = lastStart ?: return
        stop()
        startTunnel(config, remark)
    }

    override fun stop() {
        context.stopService(Intent(context, V2RayVpnService::class.java))
        context.stopService(Intent(context, V2RayProxyOnlyService::class.java))
        V2RayServiceManager.stopV2rayPoint()
        connected.value = false
    }

    fun disconnectAfterTimeout() = stop()
}
