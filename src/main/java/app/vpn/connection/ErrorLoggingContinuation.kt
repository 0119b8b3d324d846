package app.vpn.connection

import app.store.ConnectParams
import kotlinx.coroutines.CoroutineScope
import outcome.Failure
import outcome.Result

// Connects with the given parameters and records a failure in the log storage.
internal fun VpnConnectionManager.connectAndLog(target: ConnectParams): suspend CoroutineScope.() -> Result<Unit, ConnectError> = {
    val result = connect(target)
    if (result is Failure) {
        val error = result.error
        logsStorage.logError(error)
    }
    result
}
