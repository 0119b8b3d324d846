/*
 * Keeps the tunnel settings in one shared-preferences file. Each setting is bound to its key with
 * a serializer and exposed as a flow, and three of them also have suspending setters.
 */
package app.data

import android.content.Context
import app.vpn.observer.BooleanSerializer
import app.vpn.observer.PreferenceBinding
import app.vpn.observer.StringSerializer
import app.vpn.observer.StringSetSerializer
import kotlinx.coroutines.flow.Flow

/** The tunnel code's stored settings, each read as a flow of its current and later values. */
typealias ScopeProvider = TunnelScope

class TunnelScope(context: Context) {
    /**
     * MODE_PRIVATE makes the file readable by this app only.
     */
    private val preferences = context.getSharedPreferences("com.dogwifhat.app", Context.MODE_PRIVATE)
    /**
     * Only the bindings written below are kept as fields; the last-used tunnel and restore-on-boot
     * bindings are only read here, so just their flows are kept.
     */
    private val defaultDnsEntry = PreferenceBinding(preferences, "default_dns", StringSerializer)
    private val tunnelInfoEntry = PreferenceBinding(preferences, "tunnel_info", StringSerializer)
    private val runningTunnelsEntry = PreferenceBinding(preferences, "running_tunnels", StringSetSerializer)

    val defaultDns: Flow<String?> = defaultDnsEntry.flow()
    val tunnelInfo: Flow<String?> = tunnelInfoEntry.flow()
    val lastUsedTunnel: Flow<String?> = PreferenceBinding(preferences, "last_used_tunnel", StringSerializer).flow()
    val restoreOnBoot: Flow<Boolean?> = PreferenceBinding(preferences, "restore_on_boot", BooleanSerializer).flow()
    val runningTunnels: Flow<Set<String>?> = runningTunnelsEntry.flow()

    suspend fun storeTunnelInfo(info: String) = tunnelInfoEntry.set(info)

    suspend fun storeRunningTunnels(names: Set<String>) = runningTunnelsEntry.set(names)

    suspend fun storeDefaultDns(dns: String) = defaultDnsEntry.set(dns)
}
