package navigation;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;

/** Stand-in: navigation-compose's NavHost(navController, startDestination, ..., builder); the size transform takes its default. */
public final class NavHosts {
    private NavHosts() {
    }

    public static void NavHost(NavHostController navController, String startDestination, Modifier modifier, Alignment contentAlignment, String route,
                               Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition,
                               Function1 builder, compose.Composer composer, int changed, int defaults) {
        // Ignores the caller's changed flags and passes 0; keeps nine default bits, so defaults
        // 0x7fff gives 0x3ff.
        int mask = (defaults & 0x1ff) | (1 << 9);
        NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, route, enterTransition, exitTransition,
                popEnterTransition, popExitTransition, null, builder, composer.a, 0, 0, mask);
    }
}
