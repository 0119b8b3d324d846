package app.ui.compose;

import M.b_2;

/**
 * Holds the composable lambda built once at class load, so recompositions reuse the same instance.
 */
public abstract class ComposeSingletons {
    public static final b_2 lambdaInstance;

    static {
        NextActionLambda nextActionLambda = NextActionLambda.INSTANCE;
        // The integer is the group key for this lambda; changing it changes composition identity.
        b_2 composableLambda = new b_2(-426398407, nextActionLambda, false);
        lambdaInstance = composableLambda;
    }
}
