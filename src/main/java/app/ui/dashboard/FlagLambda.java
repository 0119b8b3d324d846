/*
 * Restart block for two composables without parameters: kind 0 reruns the loading overlay, and any
 * other kind reruns the community links. Each call gets the saved flags with the low bit set,
 * adapted by updateChangedFlags. The flag argument passed to invoke is unboxed but unused.
 */
package app.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.DashboardComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FlagLambda extends Lambda implements Function2 {
    /**
     * Changed flags captured from the original call. They are replayed and are not a mask defined
     * in this class.
     */
    public final int flags;

    public final int kind;

    public FlagLambda(int flags, int kind) {
        super(2);
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                DashboardComposables.LoadingOverlay(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                DashboardComposables.CommunityLinks(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
        }
    }
}
