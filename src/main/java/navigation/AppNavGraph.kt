/*
 * Registers the app's five routes on a navigation graph. The intro is drawn here. Each other route
 * is drawn by ComposableRouteLambda with the nav controller and its own route number, 0 for the
 * dashboard through 3 for settings. The intro's button stores that the intro is done and moves to
 * the dashboard, taking the intro off the back stack.
 */
package navigation

import compose.ComposerImpl

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.di.ComposableRouteLambda
import app.di.PersistFirstLaunchCoroutine
import app.ui.compose.ComposeSingletons
import com.dogwifhat.app.MainActivity
import com.dogwifhat.app.R
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import theme.Palette

/**
 * The app's navigation graph (id 29): the intro, the dashboard, the countries, a country's cities
 * and the settings.
 */
class AppNavGraph(private val activity: MainActivity, private val id: Int, private val navController: NavHostController) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("intro") { Intro() }
        builder.composable("dashboard", content = route(0))
        builder.composable("countries", content = route(1))
        // countryId is declared as an int argument, so a path such as cities/42 gives the route
        // the int 42.
        builder.composable("cities/{countryId}", listOf(navArgument("countryId") { type = NavType.IntType }), content = route(2))
        builder.composable("settings", content = route(3))
    }

    /**
     * Returns a content lambda that captures routeId, so the four routes share this code and
     * differ only in the number passed.
     */
    private fun route(routeId: Int): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        ComposableRouteLambda(navController, routeId).invoke(this, entry, ComposerImpl(currentComposer), 0)
    }

    /** The first screen of a first launch: "Next" stores that the intro is done and opens the dashboard. */
    @Composable
    private fun Intro() {
        // The scope is tied to Intro's composition, so its coroutines are cancelled once Intro
        // leaves.
        val scope = rememberCoroutineScope()
        Column(
            Modifier.fillMaxSize().background(Palette.backgroundBrush).padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.intro_title), color = Color.White, fontSize = 24.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.size(16.dp))
            Text(stringResource(R.string.intro_text), color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.size(32.dp))
            // The write is launched and navigation follows at once, without waiting for it.
            // popUpTo with inclusive removes the intro itself, so back from the dashboard does not
            // return to it.
            Button(onClick = {
                scope.launch { PersistFirstLaunchCoroutine(activity, null).invoke(null, null) }
                navController.navigate("dashboard") { popUpTo("intro") { inclusive = true } }
            }) {
                // The button's label comes from a shared composable lambda.
                ComposeSingletons.lambdaInstance.invoke(currentComposer, 0)
            }
        }
    }
}
