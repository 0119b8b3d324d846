package layout;

import androidx.compose.foundation.layout.PaddingValues;

/** Stand-in: Compose's PaddingValues under an invented name; wraps it. */
public final class Insets {
    public final PaddingValues padding;

    public Insets(PaddingValues padding) {
        this.padding = padding;
    }
}
