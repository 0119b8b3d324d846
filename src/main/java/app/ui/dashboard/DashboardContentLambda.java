/*
 * Restart block for the dashboard screen content. It keeps the state, eight callbacks and flags of
 * one call. When Compose recomposes that scope, it calls DashboardScreenContent again with the
 * same captured values in the same order.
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

public final class DashboardContentLambda extends Lambda implements Function2 {
    public final DashboardScreenState state;
    public final Function0 headerLambda;
    public final Function0 bodyLambda;
    public final Function0 footerLambda;
    public final Function0 actionLambda;
    public final Function0 trailingLambda;
    public final Function0 sideLambda;
    public final Function0 leadingLambda;
    public final Function0 fabLambda;
    /**
     * Flags of the original call. Only these feed the rerun, never the flag argument given to
     * invoke.
     */
    public final int changed;

    public DashboardContentLambda(DashboardScreenState state, Function0 headerLambda, Function0 bodyLambda, Function0 footerLambda, Function0 actionLambda, Function0 trailingLambda, Function0 sideLambda, Function0 leadingLambda, Function0 fabLambda, int changed) {
        super(2);
        this.state = state;
        this.headerLambda = headerLambda;
        this.bodyLambda = bodyLambda;
        this.footerLambda = footerLambda;
        this.actionLambda = actionLambda;
        this.trailingLambda = trailingLambda;
        this.sideLambda = sideLambda;
        this.leadingLambda = leadingLambda;
        this.fabLambda = fabLambda;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Setting the low bit marks the rerun as forced. For example, changed=0 becomes 1 before
        // updateChangedFlags adapts the remaining bits.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 leading = this.leadingLambda;
        Function0 fab = this.fabLambda;
        DashboardComposables.DashboardScreenContent(this.state, this.headerLambda, this.bodyLambda, this.footerLambda, this.actionLambda, this.trailingLambda, this.sideLambda, leading, fab, composer, flags);
        return Unit.INSTANCE;
    }
}
