/*
 * Builds the app's tunnel config from a parsed WireGuard file, reading the interface and peer
 * entries by their wg-quick key names; a missing entry comes through as null unless noted.
 */
package app.parse

import app.config.WgConfig
import app.crypto.KeyBytes
import app.crypto.X25519KeyPair
import app.tunnel.config.TunnelConfig
import app.tunnel.config.TunnelInterface
import app.tunnel.config.TunnelPeer

object ConfigParsers {
    /** The tunnel config of a parsed file; the interface's public key is derived from its private key. */
    @JvmStatic
    fun toTunnelConfig(config: WgConfig): TunnelConfig {
        val entries = config.interfaceSection
        val privateKey = entries["PrivateKey"]
        // The application lists split on commas with spaces trimmed, and become empty lists when
        // absent. ListenPort defaults to "", and a missing Address throws. The public key is the
        // X25519 public key of the Base64 private key, and it is null when there is no private
        // key.
        val tunnelInterface = TunnelInterface(
            entries["ExcludedApplications"]?.split(',')?.map { it.trim() } ?: emptyList<String>(),
            entries["IncludedApplications"]?.split(',')?.map { it.trim() } ?: emptyList<String>(),
            entries["Address"] ?: throw IllegalArgumentException("No Address"),
            entries["DNS"],
            entries["ListenPort"] ?: "",
            entries["MTU"],
            privateKey,
            privateKey?.let { X25519KeyPair(KeyBytes.fromBase64(it)).publicKey.toBase64() },
        )
        val peers = config.peers.map {
            TunnelPeer(it["AllowedIPs"], it["Endpoint"], it["PersistentKeepalive"], it["PresharedKey"], it["PublicKey"])
        }
        return TunnelConfig(tunnelInterface, peers)
    }
}
