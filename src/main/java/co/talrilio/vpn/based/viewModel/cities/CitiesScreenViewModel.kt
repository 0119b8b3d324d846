/*
 * Loads the cities of one country into the shared state holder and turns row taps and retries into
 * actions of kind 1. loadCities first looks the country up in the country list for the stored
 * protocol. It then asks for that country's cities with the same protocol.
 */
package co.talrilio.vpn.based.viewModel.cities

import androidx.lifecycle.ViewModel
import app.actions.ClickAction
import app.cities.CitiesState
import app.store.ProtocolStorage
import app.vpn.repository.CitiesRequest
import app.vpn.repository.ViewModelFunction
import app.vpn.repository.VpnRepositoryImpl
import co.talrilio.vpn.based.network.model.City
import co.talrilio.vpn.based.state.Status
import outcome.Failure
import outcome.Success
import state.StateHolder

/** The cities of one country; a tap stores the city with its country and closes the selection. */
class CitiesScreenViewModel(
    @JvmField val stateHolder: StateHolder<CitiesState>,
    private val repository: VpnRepositoryImpl,
    @JvmField val serverSelector: ProtocolStorage,
) : ViewModel() {
    /**
     * store and uiState both refer to the same holder as stateHolder.
     */
    @JvmField
    val store = stateHolder

    @JvmField
    val uiState = stateHolder

    fun onCityClick(city: City) {
        ViewModelFunction(1, this).invoke(city)
    }

    fun onTryAgainClick() {
        ClickAction(1, this).invoke()
    }

    suspend fun loadCities(countryId: Int) {
        val protocol = serverSelector.getSelectedProtocol()
        // If the country request fails or the id is not in the list, the country is null, but the
        // cities are still requested.
        val country = (repository.getCountries(protocol, false) as? Success)?.value?.data?.firstOrNull { it.id == countryId }
        // On failure countryId is still stored, so the state keeps which country to retry.
        when (val cities = repository.getCities(CitiesRequest(countryId, protocol), false)) {
            is Success -> stateHolder.update { it.copy(status = Status.Data, country = country, countryId = countryId, cities = cities.value.data) }
            is Failure -> stateHolder.update { it.copy(status = Status.Error(false), countryId = countryId) }
        }
    }
}
