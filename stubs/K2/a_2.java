package K2;

import java.util.Collection;
import java.util.Set;

/** Stand-in: the analytics connector's origins that may not register a listener. */
public final class a_2 {
    public static final Collection<String> c = Set.of("auto", "app", "am");

    private a_2() {
    }
}
