package lazy;

import composable.ComposableBlock;

import kotlin.jvm.functions.Function1;

/** Stand-in: Compose's LazyListIntervalContent: a run of items' key, content type and content. */
public final class ListInterval {
    public final Function1 key;
    public final Function1 type;
    public final ComposableBlock item;

    public ListInterval(Function1 key, Function1 type, ComposableBlock item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
