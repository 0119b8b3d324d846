package defaults;

import co.talrilio.vpn.based.state.Status;

/** The countries screen's status before its countries are there: loading. */
public final class CountriesDefault {
    /**
     * The same Loading instance as CitiesDefault.INSTANCE.
     */
    public static final Status INSTANCE = Status.Loading.INSTANCE;

    private CountriesDefault() {
    }
}
