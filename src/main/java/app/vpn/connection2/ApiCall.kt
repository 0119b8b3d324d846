package app.vpn.connection2

import kotlinx.coroutines.CancellationException
import outcome.Failure
import outcome.Result
import outcome.Success

/** Runs one call of the service: its answer is a Success, whatever it throws a Failure; cancellation goes on. */
suspend fun <T> safeApiCall(call: suspend () -> T): Result<T, Throwable> =
    try {
        Success(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(e)
    }
