package w2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.cities.CitiesEvent
import app.ui.cities.SelectCityEffect
import app.ui.screens.DashboardComposables
import co.talrilio.vpn.based.network.model.City
import co.talrilio.vpn.based.viewModel.cities.CitiesScreenViewModel
import screens.CitiesScreens

/** The "cities/{countryId}" route: loads that country's cities; a tap stores the city and closes the selection. */
object a_2 {
    @Composable
    @JvmStatic
    fun c(countryId: Int?, onBack: () -> Unit, onCitySelected: () -> Unit) {
        val model: CitiesScreenViewModel = hiltViewModel()
        val state by model.store.state.collectAsState()
        LaunchedEffect(countryId) { H2.b_2.q0(this, null, null, SelectCityEffect(model, countryId, null), 3) }
        DashboardComposables.EffectHandler(model.store.effect) { effect ->
            if (effect === CitiesEvent) onCitySelected()
        }
        CitiesScreens.citiesScreen(state, onBack, { model.onCityClick(it as City) }, { model.onTryAgainClick() })
    }
}
