/*
 * Turns a tunnel config back into wg-quick text: one [Interface] section, then for each peer a
 * blank line and a [Peer] section, with every entry written as "Key = value".
 */
package app.format

import app.tunnel.config.TunnelConfig

object ConfigFormat {
    /** The wg-quick text of a tunnel config; empty values are left out, the public key is not written. */
    @JvmStatic
    fun format(config: TunnelConfig): String = buildString {
        val tunnelInterface = config.tunnelInterface
        append("[Interface]\n")
        entry("PrivateKey", tunnelInterface.privateKey)
        entry("Address", tunnelInterface.addresses)
        entry("DNS", tunnelInterface.dnsServers)
        entry("ListenPort", tunnelInterface.listenPort)
        entry("MTU", tunnelInterface.mtu)
        // The application lists are joined with ", ", and an empty list joins to an empty string,
        // so it writes no line.
        entry("ExcludedApplications", tunnelInterface.excludedApplications.joinToString(", "))
        entry("IncludedApplications", tunnelInterface.includedApplications.joinToString(", "))
        for (peer in config.peers) {
            append("\n[Peer]\n")
            entry("PublicKey", peer.publicKey)
            entry("PresharedKey", peer.preSharedKey)
            entry("AllowedIPs", peer.allowedIps)
            entry("Endpoint", peer.endpoint)
            entry("PersistentKeepalive", peer.persistentKeepAlive)
        }
    }

    /**
     * Null and empty values both write nothing, so a missing MTU leaves no "MTU =" line at all.
     */
    private fun StringBuilder.entry(key: String, value: String?) {
        if (!value.isNullOrEmpty()) append(key).append(" = ").append(value).append('\n')
    }
}
