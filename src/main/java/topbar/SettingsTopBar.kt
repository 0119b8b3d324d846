package topbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import screens.CitiesScreens

/** The settings screen's top bar: its title and back. */
@Composable
fun SettingsTopBar(navigateBack: () -> Unit) {
    CitiesScreens.topBar(stringResource(2131558544), navigateBack)
}
