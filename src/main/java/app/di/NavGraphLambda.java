/*
 * A one-argument function that ignores its argument and returns a fixed navigation transition
 * chosen by kind.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import transitions.EnterTransitions;
import transitions.ExitTransitions;

public final class NavGraphLambda extends Lambda implements Function1 {
    /**
     * These are the shared instances: kind 0 gives EnterTransitions.NONE and kind 1 gives
     * ExitTransitions.NONE.
     */
    public static final NavGraphLambda noEnterTransition = new NavGraphLambda(0);
    public static final NavGraphLambda noExitTransition = new NavGraphLambda(1);
    public final int kind;

    public NavGraphLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return EnterTransitions.NONE;
            case 1:
                return ExitTransitions.NONE;
            default:
                // Any other kind throws a NullPointerException, since throw null raises one.
                throw null;
        }
    }
}
