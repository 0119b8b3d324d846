package ui;

import androidx.compose.ui.Alignment;

/** Stand-in: Compose's Alignment constants; start is Alignment.Start. */
public final class Alignments {
    public static final HorizontalAlign start = new HorizontalAlign(Alignment.Companion.getStart());

    private Alignments() {
    }
}
