/*
 * Calls one of four cities or countries composables again with values captured earlier, chosen by
 * kind. Kind 0 is the cities screen, 1 the cities content, 2 the countries content, and any other
 * kind the countries screen. Each call passes the stored changed value, with its lowest bit set,
 * through ComposeUtils.updateChangedFlags.
 */
package app.ui.cities;

import app.cities.CitiesState;

import compose.ComposeUtils;
import androidx.compose.runtime.Composer;

import screens.CountriesScreens;

import countrystate.CountriesState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import layout.Insets;

import screens.CitiesScreens;

public final class RecomposeContent extends Lambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Object second;
    /**
     * Holds the caller's change flags so the repeated call can pass them on. For example, 0
     * becomes 1 before it goes to updateChangedFlags.
     */
    public final int changed;

    /**
     * General constructor, used for the screen kinds 0 and 3, where second is the extra Function0
     * callback.
     */
    public RecomposeContent(Object obj, Function0 func0, Function1 func1, Function0 func02, int i5, int i6) {
        super(2);
        this.kind = i6;
        this.first = obj;
        this.onBack = func0;
        this.onSelect = func1;
        this.second = func02;
        this.changed = i5;
    }

    public final void render(Composer composer, int i5) {
        int i6 = this.kind;
        int i7 = this.changed;
        Object obj2 = this.second;
        Function1 func1 = this.onSelect;
        Object obj = this.first;
        Function0 func0 = this.onBack;
        switch (i6) {
            case 0:
                CitiesScreens.citiesScreen((CitiesState) obj, func0, func1, (Function0) obj2, composer, ComposeUtils.updateChangedFlags(i7 | 1));
                return;
            case 1:
                // For kind 1 the insets are in second and the cities state is in first, matching
                // the kind 1 constructor below.
                Insets insets = (Insets) obj2;
                CitiesScreens.citiesContent(insets, (CitiesState) obj, func1, func0, composer, ComposeUtils.updateChangedFlags(i7 | 1));
                return;
            case 2:
                // Kind 2 uses the opposite layout: the insets are in first and the countries state
                // is in second.
                Insets insets2 = (Insets) obj;
                CountriesScreens.countriesContent(insets2, (CountriesState) obj2, func1, func0, composer, ComposeUtils.updateChangedFlags(i7 | 1));
                return;
            default:
                CountriesScreens.countriesScreen((CountriesState) obj, func0, func1, (Function0) obj2, composer, ComposeUtils.updateChangedFlags(i7 | 1));
                return;
        }
    }

    /**
     * Every kind takes the same route here; render alone switches on kind.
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
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1 and stores the insets in second, so render reads the cities state from first,
     * the same field kind 0 uses.
     */
    public RecomposeContent(Insets insets, CitiesState citiesState, Function1 func1, Function0 func0, int i5) {
        super(2);
        this.kind = 1;
        this.second = insets;
        this.first = citiesState;
        this.onSelect = func1;
        this.onBack = func0;
        this.changed = i5;
    }

    /**
     * Sets kind 2 and, unlike the kind 1 constructor, keeps the insets in first and the countries
     * state in second.
     */
    public RecomposeContent(Insets insets, CountriesState countriesState, Function1 func1, Function0 func0, int i5) {
        super(2);
        this.kind = 2;
        this.first = insets;
        this.second = countriesState;
        this.onSelect = func1;
        this.onBack = func0;
        this.changed = i5;
    }
}
