/*
 * Saves a chosen DNS server to the WireGuard and V2Ray repositories, and finds the selected server
 * by matching WireGuard's default DNS address.
 */
package app.vpn.connection

import app.tunnel.WireGuardRepository
import app.vpn.V2RayRepository

class DnsSettingsStore(
    val wireguardRepository: WireGuardRepository,
    val v2RayRepository: V2RayRepository
) {
    suspend fun saveDnsServer(server: DnsServer) {
        wireguardRepository.getRuntimeConfig(server.address)

        v2RayRepository.setDns(server.address)
    }

    suspend fun findSelectedServer(): DnsServer {
        val dns = wireguardRepository.getDefaultDns()
        // first throws NoSuchElementException when no listed server has that address.
        return DnsServer.servers.first { it.address == dns }
    }
}
