package app.vpn.connection2

/**
 * Passes the protocol as its string value; a null protocol is passed on as null.
 */
internal suspend fun serverSelectJob(repository: VpnRepositoryImpl, input: SelectInput) =
    repository.service.selectServer(input.serverId, input.protocol?.strValue)
