/*
 * Restart block for DashboardContent. It captures the state, six callbacks and two flag words from
 * the original call and replays the call on recomposition. Only the first flag word is adjusted
 * before the replay.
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

public final class ServerItemLambda extends Lambda implements Function2 {
    public final DashboardScreenState state;
    public final Function0 headerLambda;
    public final Function0 bodyLambda;
    public final Function0 footerLambda;
    public final Function0 actionLambda;
    public final Function0 trailingLambda;
    public final Function0 fabLambda;
    public final int changed;

    /**
     * Second flag word, handed on exactly as stored. Unlike changed, it does not go through
     * updateChangedFlags and gets no low bit.
     */
    public final int changedBits;

    public ServerItemLambda(DashboardScreenState state, Function0 headerLambda, Function0 bodyLambda, Function0 footerLambda, Function0 actionLambda, Function0 trailingLambda, Function0 fabLambda, int changed, int changedBits) {
        super(2);
        this.state = state;
        this.headerLambda = headerLambda;
        this.bodyLambda = bodyLambda;
        this.footerLambda = footerLambda;
        this.actionLambda = actionLambda;
        this.trailingLambda = trailingLambda;
        this.fabLambda = fabLambda;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Setting the low bit marks the rerun as forced before updateChangedFlags adapts the bits.
        // The flag argument given to invoke is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 fab = this.fabLambda;
        DashboardComposables.DashboardContent(this.state, this.headerLambda, this.bodyLambda, this.footerLambda, this.actionLambda, this.trailingLambda, fab, composer, flags, this.changedBits);
        return Unit.INSTANCE;
    }
}
