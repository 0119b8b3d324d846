package countrykeys;

import kotlin.jvm.functions.Function1;

/** Stand-in: Compose's default content type of a lazy list item: none. */
public final class CountryKeyFunction implements Function1 {
    public static final CountryKeyFunction INSTANCE = new CountryKeyFunction();

    private CountryKeyFunction() {
    }

    @Override
    public Object invoke(Object item) {
        return null;
    }
}
