package app.vpn.repository

/**
 * Returns the service's IP location answer.
 */
internal suspend fun refreshJob(repository: VpnRepositoryImpl) =
    repository.service.refresh()
