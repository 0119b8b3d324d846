package app.vpn.connection

import app.store.ConnectParams
import kotlinx.coroutines.CoroutineScope
import results.Result

// Connects with the given parameters and records a failure in the log storage.
internal fun VpnConnectionManager.connectAndLog(target: ConnectParams): suspend CoroutineScope.() -> Result<Unit> = {
    val result = connect(target)
    if (result is Result.Err) {
        // Any error is cast to ConnectError; another error type throws ClassCastException.
        val error = result.error as ConnectError
        logsStorage.logError(error)
    }
    result
}
