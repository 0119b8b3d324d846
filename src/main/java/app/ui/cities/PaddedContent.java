/*
 * Draws the body of the cities screen (kind 0) or the countries screen (any other kind) inside the
 * padding it receives. invoke unboxes the insets, composer and flags and calls render. render
 * rejects null insets and works out the change flags. It then either passes state and both
 * callbacks to the matching content composable or skips the group.
 */
package app.ui.cities;

import kotlin.jvm.internal.Intrinsics;
import app.cities.CitiesState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import screens.CountriesScreens;

import countrystate.CountriesState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import layout.Insets;


import screens.CitiesScreens;

public final class PaddedContent extends Lambda implements Function3 {
    public final int kind;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Object state;

    /**
     * The parameters arrive as state, onSelect, onBack and then kind, which is not the order the
     * fields are assigned in.
     */
    public PaddedContent(Object obj, Function1 func1, Function0 func0, int i5) {
        super(3);
        this.kind = i5;
        this.state = obj;
        this.onSelect = func1;
        this.onBack = func0;
    }

    public final void render(Insets insets, Composer composer, int i5) {
        int i6;
        int i7 = this.kind;
        Object obj = this.state;
        int i8 = 2;
        switch (i7) {
            case 0:
                Intrinsics.checkNotNullParameter(insets, "paddingValues");
                // If the caller left these bits at zero, 4 is added when the composer reports the
                // insets changed, and 2 when it does not.
                if ((i5 & 14) == 0) {
                    i6 = i5 | (((ComposerImpl) composer).changed(insets) ? 4 : i8);
                } else {
                    i6 = i5;
                }
                // The group is skipped only when the masked flags equal 18 and the composer is
                // skipping. For example, i5 = 16 with unchanged insets gives 16 | 2 = 18, while i5
                // = 0 gives 2 and always renders. Only the low insets bits are passed on, with 64
                // added.
                if ((i6 & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
                    CitiesScreens.citiesContent(insets, (CitiesState) obj, this.onSelect, this.onBack, composer, (i6 & 14) | 64);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            default:
                Intrinsics.checkNotNullParameter(insets, "paddingValues");
                if ((i5 & 14) == 0) {
                    i6 = i5 | (((ComposerImpl) composer).changed(insets) ? 4 : i8);
                } else {
                    i6 = i5;
                }
                if ((i6 & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
                    CountriesScreens.countriesContent(insets, (CountriesState) obj, this.onSelect, this.onBack, composer, (i6 & 14) | 64);
                    return;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                render((Insets) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            default:
                render((Insets) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
        }
    }
}
