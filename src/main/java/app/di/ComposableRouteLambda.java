/*
 * Composes one destination of the app's navigation graph for each id: 0 the dashboard, 1 the
 * countries list, 2 the cities of a country, any other value the settings screen. Every route
 * builds its navigation callbacks from the one NavHostController held by the instance, each
 * callback told apart by its own id. Only the cities route reads the back-stack entry, taking
 * countryId from its arguments.
 */
package app.di;

import compose.Composer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

import screens.CitiesScreens;
import screens.CountriesScreens;
import app.ui.screens.DashboardComposables;

import androidx.navigation.NavHostController;

import navigation.NavigateLambda;

import navigation.ArgumentLambda;

/**
 * Each id picks one navigation destination. invoke unpacks its four untyped arguments and hands them
 * to composeRoute. The 4 given to the superclass equals the number of arguments invoke accepts.
 */
public final class ComposableRouteLambda extends Lambda implements Function4 {
    public final int id;
    /**
     * Captured by every NavigateLambda and ArgumentLambda created in composeRoute.
     */
    public final NavHostController navController;

    public ComposableRouteLambda(NavHostController navController, int id) {
        super(4);
        this.id = id;
        this.navController = navController;
    }

    public final void composeRoute(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer) {
        switch (this.id) {
            case 0:
                // The names given here appear only in the exception message; a null scope or entry
                // throws before anything composes.
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                // The dashboard receives NavigateLambda callbacks with ids 2 and 3 and a
                // RouteActionLambda built without a controller.
                DashboardComposables.DashboardScreen(new NavigateLambda(navController, 2), new NavigateLambda(navController, 3), new RouteActionLambda(1, null), composer.a, 512);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                // The countries route gets NavigateLambda 4 and an ArgumentLambda with id 15 over
                // the same controller.
                CountriesScreens.CountriesRoute(new NavigateLambda(navController, 4), new ArgumentLambda(15, navController), composer.a, 0);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "backStackEntry");
                // getArguments may return null; then countryId is passed as null, while a bundle
                // lacking the key yields getInt's default of 0.
                BaseBundle bundle = entry.getArguments();
                // The cities route receives NavigateLambda callbacks 5 and 6.
                CitiesScreens.CitiesRoute(bundle != null ? Integer.valueOf(bundle.getInt("countryId")) : null, new NavigateLambda(navController, 5), new NavigateLambda(navController, 6), composer.a, 0);
                return;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                // Any id other than 0, 1 or 2 lands here.
                DashboardComposables.SettingsScreen(new NavigateLambda(navController, 7), composer.a, 0);
                return;
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // All four branches cast the same way and forward to composeRoute, which makes the
        // id-based choice.
        switch (this.id) {
            case 0: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                composeRoute(scope, entry, composer);
                return unit;
            }
            case 1: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                composeRoute(scope, entry, composer);
                return unit;
            }
            case 2: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                composeRoute(scope, entry, composer);
                return unit;
            }
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                composeRoute(scope, entry, composer);
                return unit;
            }
        }
    }
}
