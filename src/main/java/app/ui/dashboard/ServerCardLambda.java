/*
 * Restart block for one server row. It keeps the server, click callback, selection state and flags
 * of the original call. On recomposition it passes them unchanged to SelectServerRow.
 */
package app.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.DashboardComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.store.ConnectParams;

public final class ServerCardLambda extends Lambda implements Function2 {
    public final ConnectParams server;
    public final Function0 content;
    public final boolean selected;
    public final int changed;

    public ServerCardLambda(ConnectParams server, Function0 content, boolean selected, int changed) {
        super(2);
        this.server = server;
        this.content = content;
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The saved flags get the low bit set and pass through updateChangedFlags; the argument
        // given to invoke plays no part.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 onClick = this.content;
        DashboardComposables.SelectServerRow(this.server, onClick, this.selected, composer, flags);
        return Unit.INSTANCE;
    }
}
