/*
 * Builds one WrappingComposableLambda around NextActionLambda.INSTANCE when the class loads and
 * keeps it in lambdaInstance for reuse.
 */
package app.ui.compose;

import compose.WrappingComposableLambda;

public abstract class ComposeSingletons {
    public static final WrappingComposableLambda lambdaInstance;

    static {
        NextActionLambda nextActionLambda = NextActionLambda.INSTANCE;
        WrappingComposableLambda composableLambda = new WrappingComposableLambda(-426398407, nextActionLambda, false);
        lambdaInstance = composableLambda;
    }
}
