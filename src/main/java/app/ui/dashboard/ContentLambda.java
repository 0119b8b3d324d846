/*
 * Draws one of four fixed pieces of dashboard content, chosen by variant. Variant 0 is an 18-unit
 * tinted icon with a loaded description. Variants 1 and 2 are rows of a 26-unit image, a 6-unit
 * spacer and 16 sp text, and differ only in the string. The default branch renders the whole
 * dashboard screen from hard-coded sample state. The static instances cover variants 0 to 2 and
 * are wrapped by ComposableLambdas. Every branch first checks whether Compose lets it skip, and
 * the untyped invoke unboxes its arguments and forwards them.
 */
package app.ui.dashboard;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.ui.screens.DashboardComposables;

import app.country.CountryFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.store.ConnectParams;

import resources.PainterResources;

import app.dashboard.state.DashboardScreenState;

import strings.StringResources;

import theme.AppColors;

import widgets.IconWidgets;
import widgets.TextWidgets;

public final class ContentLambda extends Lambda implements Function2 {
    public static final ContentLambda imageLambda = new ContentLambda(0);
    public static final ContentLambda primaryButtonLambda = new ContentLambda(1);
    public static final ContentLambda secondaryButtonLambda = new ContentLambda(2);

    public ContentLambda(int variant) {
        super(2);
        this.variant = variant;
    }

    /**
     * Only 0, 1 and 2 have static instances here; any other value takes the default sample-screen
     * branch.
     */
    public final int variant;

    public final void invoke(Composer composer, int changed) {
        // Empty base modifier that each branch sizes from, so no element inherits padding or other
        // modifiers.
        Modifier modifier = Modifier.Companion;
        switch (this.variant) {
            case 0: {
                // Skip recomposition when the inputs are unchanged and the composer allows it.
                if ((changed & 0xB) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                // The painter and the description are loaded through the composer on every run
                // that is not skipped, then drawn at size 18 with the theme tint.
                IconWidgets.icon(PainterResources.loadPainter(2131165457, composer), StringResources.loadString(2131558432, composer), androidx.compose.foundation.layout.Sizes.size(modifier, 18), AppColors.iconTint, composer, 3464, 0);
                return;
            }
            case 1: {
                // Same skip test as variant 0. The 0xB mask keeps the force bit and one two-bit
                // parameter slot. So changed=2 gives 2 and may skip when the composer is skipping,
                // while changed=3 gives 3 and always draws.
                if ((changed & 0xB) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                ImageKt.Image(PainterResources.loadPainter(2131165474, composer), null, androidx.compose.foundation.layout.Sizes.size(modifier, 26), null, null, 0.0f, null, composer, 0x1B8, 120);
                androidx.compose.foundation.layout.Spacers.spacer(androidx.compose.foundation.layout.Sizes.size(modifier, 6), composer);
                // Single line of 16 sp text. This row and the next reuse the same image and layout
                // and load different strings.
                TextWidgets.text(StringResources.loadString(2131558435, composer), null, 0L, DashboardComposables.intSp(16), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120822);
                return;
            }
            case 2: {
                if ((changed & 0xB) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                ImageKt.Image(PainterResources.loadPainter(2131165474, composer), null, androidx.compose.foundation.layout.Sizes.size(modifier, 26), null, null, 0.0f, null, composer, 0x1B8, 120);
                androidx.compose.foundation.layout.Spacers.spacer(androidx.compose.foundation.layout.Sizes.size(modifier, 6), composer);
                TextWidgets.text(StringResources.loadString(2131558427, composer), null, 0L, DashboardComposables.intSp(16), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120822);
                return;
            }
            default: {
                if ((changed & 0xB) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                // Builds a new sample state on each run, with a fixed location, address and
                // number. It passes eight of the nine UnitLambda instances as callbacks, and each
                // of them only returns Unit, so any tap here does nothing.
                DashboardComposables.DashboardScreenContent(new DashboardScreenState(new ConnectParams(0, "Buenos Aires", 0, "Argentina", CountryFlag.AR), "203.0.113.23", 79), UnitLambda.unitLambda0, UnitLambda.unitLambda1, UnitLambda.unitLambda2, UnitLambda.unitLambda3, UnitLambda.unitLambda4, UnitLambda.unitLambda5, UnitLambda.unitLambda6, UnitLambda.unitLambda7, composer, 0x6DB6DB0);
                return;
            }
        }
    }

    /**
     * Bridge for untyped Function2 callers. A first argument that is not a Composer, or a second
     * that is not a Number, throws ClassCastException here.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
