package httputil;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in: OkHttp's timeout check, checkDuration("timeout", 30, unit), whose amount the shrinker
 * folded into the call: 30 units in milliseconds.
 */
public final class Durations {
    private Durations() {
    }

    public static int toMillis(TimeUnit unit) {
        return (int) unit.toMillis(30);
    }
}
