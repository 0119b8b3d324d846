package navigation;

import androidx.navigation.NavHostController;

import kotlin.Unit;

/**
 * The app's navigation actions, chosen by kind: 2 opens the countries, 3 the settings, 6 returns
 * to the dashboard after a city is chosen, and the others go back one screen.
 */
public final class NavigateLambda extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final NavHostController navController;
    public final int kind;

    public NavigateLambda(NavHostController navController, int kind) {
        super(0);
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 2:
                navController.navigate("countries");
                break;
            case 3:
                navController.navigate("settings");
                break;
            case 6:
                // Inclusive is false, so the dashboard stays and every screen above it, the
                // countries and the cities alike, leaves the stack.
                navController.popBackStack("dashboard", false);
                break;
            // Every kind other than 2, 3 and 6 goes back one screen.
            default:
                navController.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
