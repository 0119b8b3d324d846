package app.vpn.connection2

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
