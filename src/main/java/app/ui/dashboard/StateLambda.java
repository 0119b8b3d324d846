/*
 * Restart block for two composables that take the dashboard state and one callback. Kind 0 reruns
 * the connection status text, and any other kind reruns the dashboard top bar, each with the
 * captured state, callback and adjusted flags.
 */
package app.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.DashboardComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.dashboard.state.DashboardScreenState;

public final class StateLambda extends Lambda implements Function2 {
    /**
     * Only 0 is tested; every other value falls through to the top bar.
     */
    public final int kind;

    public StateLambda(DashboardScreenState state, Function0 content, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.changed = changed;
    }

    public final DashboardScreenState state;
    public final Function0 content;
    public final int changed;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        // Both branches unbox and then ignore the flag argument. They rebuild the flags from
        // changed with the low bit set.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                DashboardComposables.ConnectionStatusText(this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                DashboardComposables.DashboardTopBar(this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            }
        }
    }
}
