package app.di;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in: the ad service. Asked to show an ad, it records one as shown and reports back at once
 * through the given callback; the ad network itself is not rebuilt.
 */
public final class RouteActionLambda implements Function1<Object, Unit> {
    public static volatile int adsShown;

    public final int kind;
    public final Object argument;

    public RouteActionLambda(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Unit invoke(Object onShown) {
        adsShown++;
        Log.i("AdService", "ad shown");
        ((Function0) onShown).invoke();
        return Unit.INSTANCE;
    }
}
