package countrystate

import co.talrilio.vpn.based.network.model.Country
import co.talrilio.vpn.based.state.Status

/** The countries screen: the service's countries for the stored protocol. */
data class CountriesState(
    @JvmField val status: Status,
    @JvmField val countries: List<Country>,
)
