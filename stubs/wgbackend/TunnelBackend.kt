package wgbackend

import app.backend.ServiceState
import app.backend.StateListener
import app.config.WgConfig
import app.tunnel.config.TunnelDraft
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the WireGuard backend, a device that raises network interfaces: it records each
 * tunnel's state and configuration and answers which tunnels are running.
 */
class TunnelBackend : StateListener {
    private val running = ConcurrentHashMap<String, WgConfig>()

    override fun onStateChanged(state: ServiceState, tunnel: TunnelDraft, config: WgConfig?): ServiceState {
        val name = tunnel.serverId
        val up = when (state) {
            ServiceState.UP -> true
            ServiceState.DOWN -> false
            ServiceState.TOGGLE -> !running.containsKey(name)
        }
        if (up) {
            running[name] = config ?: throw IllegalStateException("No configuration for $name")
        } else {
            running.remove(name)
        }
        return if (up) ServiceState.UP else ServiceState.DOWN
    }

    override fun runningNames(): Collection<String> = running.keys.toSet()

    /** The configuration a running tunnel was raised or last reconfigured with. */
    fun configOf(name: String): WgConfig? = running[name]
}
