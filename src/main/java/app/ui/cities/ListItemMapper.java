/*
 * Maps a boxed list index to the wrapped function's result for the item at that index, and both
 * kinds behave the same. An index outside the list fails in List.get, so callers must pass indices
 * below items.size().
 */
package app.ui.cities;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class ListItemMapper extends Lambda implements Function1 {
    public final int kind;
    public final Function1 mapper;
    public final List items;

    public ListItemMapper(int i5, List list, Function1 func1) {
        super(1);
        this.kind = i5;
        this.mapper = func1;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i5 = this.kind;
        List list = this.items;
        Function1 func1 = this.mapper;
        switch (i5) {
            case 0:
                return func1.invoke(list.get(((Number) obj).intValue()));
            default:
                return func1.invoke(list.get(((Number) obj).intValue()));
        }
    }
}
