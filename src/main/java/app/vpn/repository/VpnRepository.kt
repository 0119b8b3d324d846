package app.vpn.repository

/** The VPN service's side of the app: its API calls and the HTTP client they share. */
interface VpnRepository {
    /** Closes the HTTP client's idle connections, so that calls made after a tunnel change open new ones. */
    suspend fun closeIdleConnections()
}
