package keys;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** Stand-in: the immutable set of the view model class names Hilt can inject. */
public final class ViewModelClassKeys extends LinkedHashSet<String> {
    private ViewModelClassKeys(String[] names) {
        super(Arrays.asList(names));
    }

    public static ViewModelClassKeys of(int count, String... names) {
        return new ViewModelClassKeys(Arrays.copyOf(names, count));
    }
}
