/*
 * Provides the composable content of MainActivity in two layers chosen by id. The outer layer (any
 * id but 0) applies the app theme and passes a new id-0 instance of this class as its content. The
 * id-0 layer remembers a saveable NavHostController, picks the start destination from the stored
 * intro flag and builds the navigation host. invoke only unboxes its arguments and calls content.
 */
package app.di;

import compose.Composer;

import compose.ComposerImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import compose.ComposableLambdaFactory;

import android.content.Context;

import app.store.ProtocolStorage;
import app.ui.screens.DashboardComposables;

import com.dogwifhat.app.MainActivity;

import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import java.util.Arrays;

import navigation.AppNavGraph;

import navigation.ArgumentLambda;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class AppContentLambda extends Lambda implements Function2 {
    /**
     * 0 selects the navigation host; any other value selects the theme wrapper.
     */
    public final int id;
    public final MainActivity activity;

    public AppContentLambda(MainActivity activity, int id) {
        super(2);
        this.id = id;
        this.activity = activity;
    }

    public final void content(Composer composer, int changed) {
        switch (this.id) {
            case 0: {
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // An empty array; its copy becomes the inputs passed to rememberSaveableValue.
                Navigator[] navigators = new Navigator[0];
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Paired with end(false) below; the group must stay balanced, so no early return
                // may sit between the two calls.
                composerImpl.startReplaceableGroup(-312215566);
                // The composition's context is captured by both restoreLambda and the
                // ContextLambda passed to rememberSaveableValue.
                Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                Object[] inputs = Arrays.copyOf(navigators, 0);
                navigation.NavControllerSaveLambda saveLambda = navigation.NavControllerSaveLambda.INSTANCE;
                ArgumentLambda restoreLambda = new ArgumentLambda(9, context);
                NavHostController navController = (NavHostController) DashboardComposables.rememberSaveableValue(inputs, new compose.FunctionSaver(saveLambda, restoreLambda), new navigation.ContextLambda(context, 0), composerImpl.a, 4, 0);
                composerImpl.end(false);
                ProtocolStorage storage = this.activity.basedStorage;
                // basedStorage has to be set on the activity before this content composes.
                // Otherwise the uninitialized-property exception is thrown.
                if (storage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("basedStorage");
                    throw null;
                }
                // introCompleted false gives "intro", true gives "dashboard", so the intro screen
                // shows until the flag is set.
                String startDestination = !((Boolean) storage.preferences.introCompleted.a()).booleanValue() ? "intro" : "dashboard";
                AppNavGraph graphBuilder = new AppNavGraph(this.activity, 29, navController);
                // Both transitions come from NavGraphLambda's no-transition values; AppNavGraph
                // receives the activity and the same controller the host uses.
                navigation.NavHosts.NavHost(navController, startDestination, null, null, null, NavGraphLambda.noEnterTransition, NavGraphLambda.noExitTransition, null, null, graphBuilder, composer, 1769480, 412);
                return;
            }
            default:
                if ((changed & 0xb) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The id-0 lambda is wrapped with a fixed key, so the navigation host is composed
                // inside the theme.
                theme.Themes.appTheme(false, false, ComposableLambdaFactory.composableLambda(composer, -1602529996, new AppContentLambda(this.activity, 0)), composer, 384, 3);
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Both branches unbox the same arguments and call content.
        switch (this.id) {
            case 0:
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                content((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }
}
