package app.vpn.connection2

/**
 * Returns the service's IP location answer.
 */
internal suspend fun refreshJob(repository: VpnRepositoryImpl) =
    repository.service.refresh()
