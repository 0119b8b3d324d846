/*
 * Nine shared no-argument callbacks, each of which does nothing and returns Unit.
 */
package app.ui.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements Function0 {
    public static final UnitLambda unitLambda0 = new UnitLambda(0);
    public static final UnitLambda unitLambda1 = new UnitLambda(1);
    public static final UnitLambda unitLambda2 = new UnitLambda(2);
    public static final UnitLambda unitLambda3 = new UnitLambda(3);
    public static final UnitLambda unitLambda4 = new UnitLambda(4);
    public static final UnitLambda unitLambda5 = new UnitLambda(5);
    public static final UnitLambda unitLambda6 = new UnitLambda(6);
    public static final UnitLambda unitLambda7 = new UnitLambda(7);
    public static final UnitLambda unitLambda8 = new UnitLambda(8);

    /**
     * The variant argument is not stored, and super always receives arity 0. So all nine instances
     * behave identically and differ only as separate objects.
     */
    public UnitLambda(int variant) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
