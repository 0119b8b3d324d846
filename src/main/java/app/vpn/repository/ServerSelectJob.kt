package app.vpn.repository

/**
 * Passes the protocol as its string value; a null protocol is passed on as null.
 */
internal suspend fun serverSelectJob(repository: VpnRepositoryImpl, input: CitiesRequest) =
    repository.service.selectServer(input.countryId, input.protocol?.strValue)

/** Loads the cities list of the repository's cities cache, keyed by country and protocol. */
class ServerSelectJob(
    private val repository: VpnRepositoryImpl,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : app.cache.StateFlowHolder.Loader<CitiesRequest, co.talrilio.vpn.based.network.model.DataObj<List<co.talrilio.vpn.based.network.model.City>>> {
    override suspend fun load(key: CitiesRequest) = serverSelectJob(repository, key)
}
