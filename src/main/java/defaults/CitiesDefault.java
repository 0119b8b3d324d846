package defaults;

import co.talrilio.vpn.based.state.Status;

/** The cities screen's status before its cities are there: loading. */
public final class CitiesDefault {
    /**
     * The same Loading instance as CountriesDefault.INSTANCE.
     */
    public static final Status INSTANCE = Status.Loading.INSTANCE;

    private CitiesDefault() {
    }
}
