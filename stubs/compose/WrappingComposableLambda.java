package compose;

import compose.ComposerImpl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

/** Stand-in: Compose's ComposableLambdaImpl(key, block, tracked) for a block that reads the composer as ComposerImpl; hands on to it. */
public final class WrappingComposableLambda implements Function2<Composer, Integer, Object> {
    private final ComposableLambdaImpl impl;

    public WrappingComposableLambda(int key, Object block, boolean tracked) {
        Function2 content = (Function2) block;
        this.impl = new ComposableLambdaImpl(key, tracked,
                (Function2<Composer, Integer, Object>) (c, changed) -> content.invoke(new ComposerImpl(c), changed));
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        return impl.invoke(composer, changed);
    }
}
