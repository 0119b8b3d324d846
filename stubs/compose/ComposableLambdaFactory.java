package compose;

import compose.ComposerImpl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/** Stand-in: Compose's composableLambda(composer, key, block); the block gets the composer as ComposerImpl. */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    public static Function2 composableLambda(compose.Composer composer, int key, Object block) {
        Function2 content = (Function2) block;
        // Tracked is fixed at true, whereas Compose's composableLambda takes it as an argument.
        return ComposableLambdaKt.composableLambda(composer.a, key, true,
                (Function2<Composer, Integer, Object>) (c, changed) -> content.invoke(new ComposerImpl(c), changed));
    }
}
