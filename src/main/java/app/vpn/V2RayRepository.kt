package app.vpn

import kotlinx.coroutines.flow.StateFlow
import outcome.Result

/** The V2Ray connection: start, state, DNS, restart and stop. */
interface V2RayRepository {
    /** Whether the V2Ray service is connected. */
    val connected: StateFlow<Boolean>

    /**
     * Unit on both sides, so the result tells only whether the start worked.
     */
    suspend fun startTunnel(config: V2RayConfig, remark: String): Result<Unit, Unit>

    /**
     * Not suspending; takes effect on the next start or restart.
     */
    fun setDns(address: String)

    /** Starts the last connection again, so that changed settings take effect. */
    suspend fun restart()

    fun stop()
}

/** One VMess server: the user id, address, port and transport network. */
data class V2RayConfig(val id: String, val address: String, val port: String, val network: String)
