package navigation;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.navigation.NavHostController;

/** The nav controller saver's save step: the controller's saved state. */
public final class NavControllerSaveLambda extends f4.j_2 implements e4.e_2 {
    public static final NavControllerSaveLambda INSTANCE = new NavControllerSaveLambda();

    private NavControllerSaveLambda() {
        super(2);
    }

    @Override
    public final Object j(Object scope, Object navController) {
        return ((NavHostController) navController).saveState();
    }
}
