/*
 * Reconnects by protocol through the repository's reconnector, passing the force-reconnect flag
 * through unchanged.
 */
package app.vpn.repository

import co.talrilio.vpn.based.network.model.Protocol

internal suspend fun reconnectJob(
    repository: VpnRepositoryImpl,
    protocol: Protocol,
    forceReconnect: Boolean
) = repository.reconnector.connect(protocol, forceReconnect)
