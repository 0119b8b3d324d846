package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

/** Stand-in: Compose's ComposableLambdaImpl, built as (key, block, tracked); hands on to it. */
public final class ComposableLambda implements Function2<Composer, Integer, Object> {
    private final ComposableLambdaImpl impl;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.impl = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        return impl.invoke(composer, changed);
    }
}
