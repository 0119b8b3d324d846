package ui;

import androidx.compose.ui.Alignment;

/** Stand-in: Compose's Alignment.Horizontal under an invented name; wraps it. */
public final class HorizontalAlign {
    public final Alignment.Horizontal alignment;

    public HorizontalAlign(Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }
}
