package app.tunnel

import app.result.TaskResult
import app.tunnel.config.KeyPair
import app.tunnel.config.PeerAddress
import app.tunnel.config.TunnelState
import app.tunnel.config.WireguardTunnel

/** The WireGuard tunnels of the app, as its connection, DNS and always-on code use them. */
interface WireGuardRepository {
    suspend fun createTunnel(name: String, peer: PeerAddress, keyPair: KeyPair, oldName: String): TaskResult
    suspend fun getState(name: String): WireguardTunnel?
    suspend fun changeState(name: String, state: TunnelState): TaskResult
    suspend fun isUp(): Boolean
    /**
     * Answers a Boolean rather than a TaskResult, unlike the other state-changing calls.
     */
    suspend fun loadTunnels(): Boolean
    suspend fun getRuntimeConfig(name: String): TaskResult
    suspend fun getDefaultDns(): String
}
