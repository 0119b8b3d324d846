/*
 * Delegates clearing the selection to the repository's service and returns its result.
 */
package app.vpn.repository

internal suspend fun clearSelectionJob(repository: VpnRepositoryImpl) =
    repository.service.clearSelection()
