/*
 * Compose UI for picking a country, laid out like the cities screen. CountriesRoute gets its view
 * model from Hilt, collects the store's state and forwards a country's id when the store emits a
 * click event. It passes adapted callbacks to countriesScreen, and countriesContent hands the
 * status to CitiesScreens.listContent with LazyListContent of kind 1.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import app.countries.CountryClickEvent
import app.ui.cities.LazyListContent
import app.ui.cities.PaddedContent
import app.ui.cities.SlotComposable
import app.ui.screens.DashboardComposables
import co.talrilio.vpn.based.network.model.Country
import co.talrilio.vpn.based.viewModel.countries.CountriesScreenViewModel
import countrystate.CountriesState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import layout.Insets
import screens.CitiesScreens
import theme.Palette

/** The countries screen. */
object CountriesScreens {
    /** The "countries" route: a tap opens the country's cities, back returns. */
    @Composable
    @JvmStatic
    fun CountriesRoute(onBack: () -> Any?, onCountryClick: (Any?) -> Unit) {
        val model: CountriesScreenViewModel = hiltViewModel()
        val state by model.store.state.collectAsState()
        // Only CountryClickEvent is acted on, and only the country's id, not the Country, goes to
        // onCountryClick.
        DashboardComposables.EffectHandler(model.store.effect) { effect ->
            if (effect is CountryClickEvent) onCountryClick(effect.country.id)
        }
        // The tapped item is cast to Country before the view model sees it.
        countriesScreen(state, onBack, { model.onCountryClick(it as Country) }, { model.onTryAgainClick() })
    }

    @Composable
    @JvmStatic
    fun countriesScreen(state: CountriesState, onBack: () -> Any?, onSelect: (Any?) -> Any?, onRetry: () -> Any?) {
        Scaffold(
            modifier = Modifier.background(Palette.backgroundBrush),
            topBar = { SlotComposable({ onBack() }, 1).invoke(currentComposer, 0) },
            containerColor = Color.Transparent,
        ) { padding -> PaddedContent(state, { onSelect(it) }, { onRetry() }, 1).invoke(Insets(padding), currentComposer, 0) }
    }

    @Composable
    @JvmStatic
    fun countriesContent(insets: Insets, state: CountriesState, onSelect: (Any?) -> Any?, onRetry: () -> Any?) {
        // Reusing the cities screen's listContent keeps loading, error and retry behaviour the
        // same on both screens.
        CitiesScreens.listContent(insets.padding, state.status, onRetry) { scope -> LazyListContent(state, 1, onSelect).invoke(scope) }
    }
}
