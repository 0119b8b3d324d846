package uinode

import app.cities.CitiesState
import co.talrilio.vpn.based.state.Status

/** Cities screen changes that carry a value. Kind 11 opens the country with the given id. */
class StateReducer(private val kind: Int, private val value: Any?) : (CitiesState) -> CitiesState {
    override fun invoke(state: CitiesState): CitiesState =
        state.copy(status = Status.Loading, countryId = value as Int?)
}
