/*
 * Compose UI for picking a city, plus pieces the countries screen reuses. CitiesRoute gets its
 * view model from Hilt, collects the store's state, launches SelectCityEffect for the country and
 * watches the store's effects. It then hands the state and adapted callbacks to citiesScreen,
 * which builds a Scaffold from slot and padded-content composables with kind 0. listContent picks
 * list, error or spinner from the status, and applyUpdate writes a node property only when it is
 * new or changed.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.cities.CitiesEvent
import app.cities.CitiesState
import app.ui.cities.SelectCityEffect
import app.ui.screens.DashboardComposables
import co.talrilio.vpn.based.network.model.City
import co.talrilio.vpn.based.viewModel.cities.CitiesScreenViewModel
import compose.ComposerImpl
import compose.LocalsMap
import measure.MeasureRule
import app.ui.cities.LazyListContent
import app.ui.cities.PaddedContent
import app.ui.cities.SlotComposable
import co.talrilio.vpn.based.state.Status
import com.dogwifhat.app.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import layout.Insets
import lazy.ListScopeImpl
import theme.Palette

/** The cities screen and the parts the countries screen shares with it. */
object CitiesScreens {
    /** The "cities/{countryId}" route: loads that country's cities; a tap stores the city and closes the selection. */
    @Composable
    @JvmStatic
    fun CitiesRoute(countryId: Int?, onBack: () -> Unit, onCitySelected: () -> Unit) {
        val model: CitiesScreenViewModel = hiltViewModel()
        val state by model.store.state.collectAsState()
        // Keyed on countryId, so the effect starts on first composition and is cancelled and
        // relaunched when the id changes. Recompositions with the same id do not rerun it.
        LaunchedEffect(countryId) { coroutines.Launchers.launch(this, null, null, SelectCityEffect(model, countryId, null), 3) }
        // The identity check means only the CitiesEvent object triggers onCitySelected; every
        // other effect is ignored here.
        DashboardComposables.EffectHandler(model.store.effect) { effect ->
            if (effect === CitiesEvent) onCitySelected()
        }
        // The cast turns the list's untyped item into a City, adapting the view model's typed
        // calls to the Any?-based callbacks citiesScreen takes.
        citiesScreen(state, onBack, { model.onCityClick(it as City) }, { model.onTryAgainClick() })
    }

    @Composable
    @JvmStatic
    fun citiesScreen(state: CitiesState, onBack: () -> Any?, onSelect: (Any?) -> Any?, onRetry: () -> Any?) {
        // The gradient sits on the Scaffold and its container colour is transparent, so the
        // background shows behind bar and body.
        Scaffold(
            modifier = Modifier.background(Palette.backgroundBrush),
            topBar = { SlotComposable({ onBack() }, 0).invoke(currentComposer, 0) },
            containerColor = Color.Transparent,
        ) { padding -> PaddedContent(state, { onSelect(it) }, { onRetry() }, 0).invoke(Insets(padding), currentComposer, 0) }
    }

    @Composable
    @JvmStatic
    fun citiesContent(insets: Insets, state: CitiesState, onSelect: (Any?) -> Any?, onRetry: () -> Any?) {
        // The cities screen passes kind 0 to LazyListContent, and the countries screen passes 1
        // along the same path into listContent.
        listContent(insets.padding, state.status, onRetry) { scope -> LazyListContent(state, 0, onSelect).invoke(scope) }
    }

    /** A list, or a spinner while it loads, or an error with a retry button. */
    @Composable
    @JvmStatic
    fun listContent(padding: PaddingValues, status: Status, onRetry: () -> Any?, items: (ListScopeImpl) -> Unit) {
        // Data shows the lazy list with the insets as content padding, and Error shows a centred
        // message with a retry slot. Any other status, loading included, shows a spinner.
        when (status) {
            is Status.Data -> LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) { items(ListScopeImpl(this)) }
            is Status.Error -> Column(
                Modifier.padding(padding).fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(2131558447), color = Color.White)
                SlotComposable({ onRetry() }, 3).invoke(currentComposer, 0)
            }
            else -> Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color.White)
            }
        }
    }

    /**
     * TopAppBar is marked experimental in Material3, so calling it needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun topBar(title: String, onBack: () -> Any?) {
        // A transparent container lets the Scaffold's gradient show behind the bar.
        TopAppBar(
            title = { Text(title, color = Color.White) },
            navigationIcon = {
                IconButton(onClick = { onBack() }) {
                    Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.back), tint = Color.White, modifier = Modifier.padding(4.dp))
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
    }

    /** Sets a node's property when it is new or the value changed (Compose's Updater.set). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyUpdate(composer: ComposerImpl, value: Any, setter: Any) {
        // MeasureRule and LocalsMap are unwrapped to their policy and map, so the remembered value
        // and the setter both see the inner object; anything else is used unchanged.
        val real = when (value) {
            is MeasureRule -> value.policy
            is LocalsMap -> value.map
            else -> value
        }
        val target: Composer = composer.a
        // A node being inserted always gets the value. An existing node gets it only when it
        // differs from the remembered one, so an unchanged value skips the setter.
        if (target.inserting || target.rememberedValue() != real) {
            // Remembering before applying means the next composition compares against this value.
            target.updateRememberedValue(real)
            // Composer.apply queues the setter to run on the current node with this value when
            // changes are applied.
            target.apply(real, setter as (Any, Any) -> Unit)
        }
    }
}
