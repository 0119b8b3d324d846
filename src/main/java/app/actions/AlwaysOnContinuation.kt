package app.actions

import app.tunnel.TunnelManager
import kotlinx.coroutines.CoroutineScope
import wgbackend.TunnelBackend
import kotlin.coroutines.Continuation

/**
 * The always-on start of the WireGuard tunnels, when the app or the system starts the VPN: the
 * first time it hands the repository its backend and loads the tunnels, which brings up those that
 * were running; later it brings those up again.
 */
class AlwaysOnContinuation(
    private val handler: AlwaysOnHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = handler.repository as TunnelManager
        // The backend is set only once, so a later start keeps the listener the repository already
        // has.
        if (manager.listener == null) manager.listener = TunnelBackend()
        // The tunnels are loaded only before the first load; later starts only bring the running
        // ones up again.
        if (!manager.started) manager.loadTunnels() else manager.updateRunningStates(true)
    }
}
