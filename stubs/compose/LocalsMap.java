package compose;

import androidx.compose.runtime.CompositionLocalMap;

/** Stand-in: Compose's CompositionLocalMap under an invented name; wraps it. */
public final class LocalsMap {
    public final CompositionLocalMap map;

    public LocalsMap(CompositionLocalMap map) {
        this.map = map;
    }
}
