package app.cities

import co.talrilio.vpn.based.network.model.City
import co.talrilio.vpn.based.network.model.Country
import co.talrilio.vpn.based.state.Status
import co.talrilio.vpn.based.viewModel.cities.CitiesScreenViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The cities screen: the country whose cities it lists, and those cities. */
data class CitiesState(
    @JvmField val status: Status,
    @JvmField val country: Country?,
    @JvmField val countryId: Int?,
    @JvmField val cities: List<City>,
)

/** A city was chosen: the selection closes. */
object CitiesEvent

/**
 * RETRY only sets Loading; the country and cities stay as they were until the load replaces them.
 */
object CitiesStateReducer {
    @JvmField
    val RETRY: (CitiesState) -> CitiesState = { it.copy(status = Status.Loading) }
}

/** Loads the cities of [countryId] into the screen. */
class LoadCitiesContinuation(
    private val viewModel: CitiesScreenViewModel,
    private val countryId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the caller's coroutine, so cancelling that scope cancels the load.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadCities(countryId)
}
