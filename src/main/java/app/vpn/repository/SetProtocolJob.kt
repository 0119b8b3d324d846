package app.vpn.repository

import co.talrilio.vpn.based.network.model.Protocol

/**
 * A null protocol is sent as an empty string, never as null.
 */
internal suspend fun setProtocolJob(
    repository: VpnRepositoryImpl,
    port: Int,
    weight: Int,
    protocol: Protocol?
) = repository.service.setProtocol(port, weight, protocol?.strValue ?: "")

/** Gets the credentials of a city (country [port], city [nodeAddress]) for a protocol; null lets the service pick. */
class SetProtocolJob(
    private val repository: VpnRepository,
    private val port: Int,
    private val nodeAddress: Int,
    private val preferredProtocol: Protocol?,
) {
    suspend fun run() = safeApiCall { setProtocolJob(repository as VpnRepositoryImpl, port, nodeAddress, preferredProtocol) }
}
