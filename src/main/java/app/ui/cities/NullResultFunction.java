package app.ui.cities;

import functions.Func1;

import lambda.BaseLambda;

// Item key function that gives no key for any index.
public final class NullResultFunction extends BaseLambda implements Func1 {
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
