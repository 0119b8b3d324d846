package app.vpn.repository

import co.talrilio.vpn.based.network.model.Protocol

/**
 * Loads the countries for the protocol's string value, or for all protocols when none is given.
 */
internal suspend fun protocolNameJob(repository: VpnRepositoryImpl, protocol: Protocol?) =
    repository.service.storeProtocol(protocol?.strValue)

/** Loads the countries list of the repository's countries cache, keyed by protocol. */
class ProtocolNameJob(
    private val repository: VpnRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : app.cache.StateFlowHolder.Loader<Protocol?, co.talrilio.vpn.based.network.model.DataObj<List<co.talrilio.vpn.based.network.model.Country>>> {
    override suspend fun load(key: Protocol?) = protocolNameJob(repository, key)
}
