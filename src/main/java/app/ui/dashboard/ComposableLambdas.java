/*
 * Holds three shared composable wrappers, each around one ContentLambda singleton with a fixed key
 * and a false flag. All three are created once, when the class loads.
 */
package app.ui.dashboard;

import lambdas.ComposableLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;
    public static final ComposableLambda tertiaryLambda;

    static {
        primaryLambda = new ComposableLambda(1359857872, ContentLambda.imageLambda, false);
        secondaryLambda = new ComposableLambda(-351840785, ContentLambda.primaryButtonLambda, false);
        tertiaryLambda = new ComposableLambda(1280957006, ContentLambda.secondaryButtonLambda, false);
    }
}
