/*
 * Restart block that reruns one of four composables taking a single callback, using the same
 * callback and saved flags, whenever Compose recomposes that scope. The kind chosen at
 * construction picks the target. The untyped invoke unboxes its arguments and hands them to the
 * typed one.
 */
package app.ui.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.DashboardComposables;

import topbar.SettingsTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ButtonLambda extends Lambda implements Function2 {
    /**
     * Selects the target: 0 is the quick connect button, 1 the disconnect button, 2 the settings
     * top bar, and any other value the settings screen.
     */
    public final int kind;
    public final Function0 content;
    public final int changed;

    public ButtonLambda(Function0 content, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    /**
     * The incoming flag argument is ignored. Each branch ORs the low bit into the saved flags so
     * the rerun counts as forced, then lets updateChangedFlags adapt those bits for reuse.
     */
    public final void invoke(Composer composer, int composerChanged) {
        switch (this.kind) {
            case 0: {
                DashboardComposables.QuickConnectButton(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            }
            case 1: {
                DashboardComposables.DisconnectButton(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            }
            case 2: {
                SettingsTopBarKt.SettingsTopBar(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            }
            default: {
                DashboardComposables.SettingsScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        invoke((Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }
}
