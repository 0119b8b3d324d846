package app.vpn.connection2

/**
 * Returns the service's refresh result as a Boolean.
 */
internal suspend fun refreshJob(repository: VpnRepositoryImpl): Boolean =
    repository.service.refresh()
