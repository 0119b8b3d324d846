/*
 * Fills a composable slot chosen by kind. Kinds 0 to 2 draw a top bar with a string-resource title
 * that is also handed action. Kinds 3 and up draw a button that runs action and differ only in the
 * content slot. Every kind first applies the same skip test to the incoming flags, and invoke
 * unboxes the flags and returns Unit.
 */
package app.ui.cities;

import androidx.compose.ui.res.StringResources_androidKt;
import actions.ActionButtonSlots;

import buttons.PrimaryButtonSlots;
import buttons.SecondaryButtonSlots;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import lambda.ComposeWidgets;

import kotlin.Unit;

import material.ButtonStyles;


import screens.CitiesScreens;

import theme.Palette;

public final class SlotComposable extends Lambda implements Function2 {
    /**
     * Selects the title or button content. Any value outside 0 to 5 falls through to the dismiss
     * button.
     */
    public final int kind;
    /**
     * Passed as the top bar's second argument or as the button's first argument, so each slot
     * reports back through it.
     */
    public final Function0 action;

    public SlotComposable(Function0 func0, int i5) {
        super(2);
        this.kind = i5;
        this.action = func0;
    }

    public final void render(Composer composer, int i5) {
        switch (this.kind) {
            case 0:
                // The slot is skipped only when the masked flags equal 2 and the composer is
                // skipping. For example, i5 = 2 gives 2 & 11 = 2, so a skipping composer jumps to
                // the group end. i5 = 3 gives 3, and the slot is drawn again.
                if ((i5 & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The title is read through stringResource on each composition. Kinds 1 and 2
                // differ from this one only in the resource id.
                CitiesScreens.topBar(StringResources_androidKt.stringResource(2131558411, composer, 0), this.action, composer, 0);
                return;
            case 1:
                if ((i5 & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                CitiesScreens.topBar(StringResources_androidKt.stringResource(2131558423, composer, 0), this.action, composer, 0);
                return;
            case 2:
                if ((i5 & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return;
                    }
                }
                CitiesScreens.topBar(StringResources_androidKt.stringResource(2131558544, composer, 0), this.action, composer, 0);
                return;
            case 3:
                if ((i5 & 11) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return;
                    }
                }
                // Buttons use the Palette.primary and onPrimary colours with the same fixed flags.
                // Kind 3 fills the content with PrimaryButtonSlots.content.
                ComposeWidgets.button(this.action, null, false, null, ButtonStyles.colors(Palette.primary, Palette.onPrimary, composer), null, null, null, null, PrimaryButtonSlots.content, composer, 805306368, 494);
                return;
            case 4:
                if ((i5 & 11) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return;
                    }
                }
                // Kind 4 uses SecondaryButtonSlots.content instead; everything else matches kind
                // 3.
                ComposeWidgets.button(this.action, null, false, null, ButtonStyles.colors(Palette.primary, Palette.onPrimary, composer), null, null, null, null, SecondaryButtonSlots.content, composer, 805306368, 494);
                return;
            case 5:
                if ((i5 & 11) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return;
                    }
                }
                // Kind 5 uses ActionButtonSlots.confirm as its content.
                ComposeWidgets.button(this.action, null, false, null, ButtonStyles.colors(Palette.primary, Palette.onPrimary, composer), null, null, null, null, ActionButtonSlots.confirm, composer, 805306368, 494);
                return;
            // Any kind other than 0 to 5 ends up here and shows ActionButtonSlots.dismiss.
            default:
                if ((i5 & 11) == 2) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return;
                    }
                }
                ComposeWidgets.button(this.action, null, false, null, ButtonStyles.colors(Palette.primary, Palette.onPrimary, composer), null, null, null, null, ActionButtonSlots.dismiss, composer, 805306368, 494);
                return;
        }
    }

    /**
     * All seven cases cast and unbox the same way. The switch on kind only matters inside render.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 3:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 4:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 5:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
