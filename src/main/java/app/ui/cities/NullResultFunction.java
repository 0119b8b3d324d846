package app.ui.cities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Item key function that gives no key for any index.
public final class NullResultFunction extends Lambda implements Function1 {
    /**
     * Shared single instance; returning null lets each list item use the default key.
     */
    public static final NullResultFunction INSTANCE = new NullResultFunction(1);

    public NullResultFunction(int i5) {
        super(i5);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
