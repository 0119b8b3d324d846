package app.vpn.connection2

import co.talrilio.vpn.based.network.model.Protocol

/**
 * Stores the protocol's string value, or null when no protocol is given.
 */
internal suspend fun protocolNameJob(repository: VpnRepositoryImpl, protocol: Protocol?) =
    repository.service.storeProtocol(protocol?.strValue)
