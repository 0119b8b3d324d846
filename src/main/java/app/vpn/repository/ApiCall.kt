package app.vpn.repository

import app.store.ConnectParams
import co.talrilio.vpn.based.network.model.Protocol
import kotlinx.coroutines.CancellationException
import outcome.Failure
import outcome.Result
import outcome.Success

/** Runs one call of the service: its answer is a Success, whatever it throws a Failure; cancellation goes on. */
suspend fun <T> safeApiCall(call: suspend () -> T): Result<T, Throwable> =
    try {
        Success(call())
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so this catch must stay before the next one or
        // cancellation would come back as a Failure.
        throw e
    } catch (e: Exception) {
        // Only Exceptions become a Failure; Errors still propagate.
        Failure(e)
    }

/** The server quick connect uses: the first city of the first country the service lists. */
suspend fun selectBestConnectParams(repository: VpnRepositoryImpl): Result<ConnectParams, Throwable> =
    safeApiCall {
        // first() throws on an empty list, and safeApiCall turns that into a Failure.
        val country = repository.reconnector.connect(Protocol.NONE, false).data.first()
        val city = repository.connector.connect(CitiesRequest(country.id, null), false).data.first()
        ConnectParams(city.id, city.name, country.id, country.name, country.flag)
    }
