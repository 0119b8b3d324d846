/*
 * Loads the service's countries for the stored protocol as soon as the view model is made and
 * writes them into the state holder. Taps and retries go out as actions of kind 2.
 */
package co.talrilio.vpn.based.viewModel.countries

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ClickAction
import app.store.ProtocolStorage
import app.vpn.repository.ViewModelFunction
import app.vpn.repository.VpnRepositoryImpl
import co.talrilio.vpn.based.network.model.Country
import co.talrilio.vpn.based.state.Status
import countrystate.CountriesState
import kotlinx.coroutines.launch
import outcome.Failure
import outcome.Success
import state.StateHolder

/** The service's countries for the stored protocol; a tap opens that country's cities. */
class CountriesScreenViewModel(
    @JvmField val stateHolder: StateHolder<CountriesState>,
    private val repository: VpnRepositoryImpl,
    private val storage: ProtocolStorage,
) : ViewModel() {
    @JvmField
    val store = stateHolder

    init {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch { loadCountries() }
    }

    fun onCountryClick(country: Country) {
        ViewModelFunction(2, this).invoke(country)
    }

    fun onTryAgainClick() {
        ClickAction(2, this).invoke()
    }

    suspend fun loadCountries() {
        // On failure only the status changes, so any countries already in the state stay as they
        // were.
        when (val countries = repository.getCountries(storage.getSelectedProtocol(), false)) {
            is Success -> stateHolder.update { it.copy(status = Status.Data, countries = countries.value.data) }
            is Failure -> stateHolder.update { it.copy(status = Status.Error(false)) }
        }
    }
}
