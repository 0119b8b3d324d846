/*
 * Acts as a one-argument callback whose behaviour depends on kind. Kinds 0 and 1 fill a lazy
 * column scope. They add one interval sized to the cities or countries list held by target,
 * pairing a per-index key mapper with a row renderer that gets argument as its callback. Kind 2
 * removes the argument runnable from the target dispatcher's handler. Any other kind unlocks the
 * target lock with argument as owner. Every branch returns Unit.
 */
package app.ui.cities;

import kotlin.jvm.internal.Intrinsics;
import app.cities.CitiesState;

import composable.ComposableBlock;

import countrykeys.CountryKeyFunction;

import countrystate.CountriesState;

import kotlin.jvm.functions.Function1;

import handlers.HandlerDispatcher;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import lazy.ListInterval;
import lazy.ListScope;
import lazy.ListScopeImpl;


import sync.MutexLock;

public final class LazyListContent extends Lambda implements Function1 {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * The parameters arrive in a different order from the fields: the first becomes target, the
     * second kind and the third argument.
     */
    public LazyListContent(Object obj, int i5, Object obj2) {
        super(1);
        this.kind = i5;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * invoke calls this only for kinds 0 and 1. Any non-zero kind takes the default branch, which
     * casts target to the countries state.
     */
    public final void build(ListScope listScope) {
        int i5 = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i5) {
            case 0:
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                List list = ((CitiesState) obj2).cities;
                // Cities get a key function that returns null for every item, while countries use
                // CountryKeyFunction.
                NullResultFunction keyFunction = NullResultFunction.INSTANCE;
                ListScopeImpl scopeImpl = (ListScopeImpl) listScope;
                scopeImpl.intervals.add(list.size(), new ListInterval(null, new ListItemMapper(0, list, keyFunction), new ComposableBlock(-632812321, new LocationListItem(0, list, (Function1) obj), true)));
                return;
            default:
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                List list2 = ((CountriesState) obj2).countries;
                CountryKeyFunction keyFunction2 = CountryKeyFunction.INSTANCE;
                ListScopeImpl scopeImpl2 = (ListScopeImpl) listScope;
                scopeImpl2.intervals.add(list2.size(), new ListInterval(null, new ListItemMapper(1, list2, keyFunction2), new ComposableBlock(-632812321, new LocationListItem(1, list2, (Function1) obj), true)));
                return;
        }
    }

    /**
     * Kinds 0 and 1 share one route here, because build reads kind again to choose between cities
     * and countries.
     */
    @Override
    public final Object invoke(Object obj) {
        int i5 = this.kind;
        Object obj2 = this.target;
        Object obj3 = this.argument;
        switch (i5) {
            case 0:
                build((ListScope) obj);
                return Unit.INSTANCE;
            case 1:
                build((ListScope) obj);
                return Unit.INSTANCE;
            case 2:
                // Completion handler: drop the posted runnable.
                ((HandlerDispatcher) obj2).handler.removeCallbacks((Runnable) obj3);
                return Unit.INSTANCE;
            default:
                // Completion handler: release the lock for this owner.
                ((MutexLock) obj2).unlock(obj3);
                return Unit.INSTANCE;
        }
    }
}
