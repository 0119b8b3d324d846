package androidx.compose.ui.layout;

import composable.ComposableBlock;

/** Stand-in: Compose's materializerOf(modifier), as the shrinker named it. */
public final class a_2 {
    private a_2() {
    }

    public static ComposableBlock h(ui.Modifiers modifiers) {
        return ComposableBlock.materializer(LayoutKt.materializerOf(modifiers.modifier));
    }
}
