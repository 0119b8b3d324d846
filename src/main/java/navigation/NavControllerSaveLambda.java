/*
 * A stateless singleton whose invoke ignores the saver scope and returns the controller's
 * saveState Bundle, the value ArgumentLambda's kind 9 passes to restoreState on a fresh
 * controller.
 */
package navigation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.navigation.NavHostController;

/** The nav controller saver's save step: the controller's saved state. */
public final class NavControllerSaveLambda extends Lambda implements Function2 {
    public static final NavControllerSaveLambda INSTANCE = new NavControllerSaveLambda();

    private NavControllerSaveLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object navController) {
        return ((NavHostController) navController).saveState();
    }
}
