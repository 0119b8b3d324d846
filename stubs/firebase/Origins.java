package firebase;

import java.util.Collection;
import java.util.Set;

/** Stand-in: the analytics connector's origins that may not register a listener. */
public final class Origins {
    public static final Collection<String> BLOCKED = Set.of("auto", "app", "am");

    private Origins() {
    }
}
