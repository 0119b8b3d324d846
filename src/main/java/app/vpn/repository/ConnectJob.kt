/*
 * Connects to the requested cities through the repository's connector, optionally forcing a
 * reconnect.
 */
package app.vpn.repository

internal suspend fun connectJob(
    repository: VpnRepositoryImpl,
    input: CitiesRequest,
    forceReconnect: Boolean
) = repository.connector.connect(input, forceReconnect)
