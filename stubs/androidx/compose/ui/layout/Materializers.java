/*
 * Unwraps the modifier from its holder and wraps Compose's result as a ComposableBlock.
 */
package androidx.compose.ui.layout;

import composable.ComposableBlock;

/** Stand-in: Compose's materializerOf(modifier), whose modifier comes wrapped. */
public final class Materializers {
    private Materializers() {
    }

    public static ComposableBlock materializerOf(ui.Modifiers modifiers) {
        return ComposableBlock.materializer(LayoutKt.materializerOf(modifiers.modifier));
    }
}
