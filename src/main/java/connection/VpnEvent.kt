package connection

/** The dashboard's names for the connection errors. */
typealias VpnEvent = app.vpn.connection.ConnectError
typealias VpnBanned = app.vpn.connection.BannedError
/**
 * This name stands for the token-expired error, not a connected state.
 */
typealias VpnConnected = app.vpn.connection.TokenExpiredError
typealias VpnReconnecting = app.vpn.connection.NotEnrolledError
