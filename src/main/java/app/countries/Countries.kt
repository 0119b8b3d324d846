package app.countries

import co.talrilio.vpn.based.network.model.Country
import co.talrilio.vpn.based.state.Status
import co.talrilio.vpn.based.viewModel.countries.CountriesScreenViewModel
import countrystate.CountriesState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A country was tapped: its cities open. */
class CountryClickEvent(val country: Country)

/**
 * RETRY only sets Loading; the countries shown stay until the load replaces them.
 */
object CountriesStateReducer {
    @JvmField
    val RETRY: (CountriesState) -> CountriesState = { it.copy(status = Status.Loading) }
}

/** Loads the countries of the stored protocol into the screen. */
class LoadCountriesContinuation(
    private val viewModel: CountriesScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes no argument; the view model reads the protocol from storage itself.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadCountries()
}
