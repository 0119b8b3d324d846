package ui;

import androidx.compose.ui.Modifier;

/** Stand-in: Compose's Modifier companion (the empty modifier) under an invented name. */
public final class Modifiers {
    public static final Modifiers base = new Modifiers(Modifier.Companion);

    public final Modifier modifier;

    private Modifiers(Modifier modifier) {
        this.modifier = modifier;
    }
}
