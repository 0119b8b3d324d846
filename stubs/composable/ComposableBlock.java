package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stand-in: Compose's ComposableLambdaImpl(key, block, tracked) as the app's lazy list items use
 * it: the item block reads its scope as lazy.ItemScope and its composer as compose.ComposerImpl.
 * It also carries a layout's modifier materializer (materializer).
 */
public final class ComposableBlock {
    public final Object function;

    public ComposableBlock(int key, Object block, boolean tracked) {
        Function4 item = (Function4) block;
        this.function = new ComposableLambdaImpl(key, tracked, (Function4<Object, Object, Composer, Integer, Object>)
                (scope, index, composer, changed) -> item.invoke(new lazy.ItemScope(scope), index, new compose.ComposerImpl(composer), changed));
    }

    private ComposableBlock(Function3 materializer) {
        this.function = materializer;
    }

    /** Shows item [index] of a lazy list through the item block. */
    public void invokeItem(Object scope, int index, Composer composer) {
        ((Function4) function).invoke(scope, index, composer, 0);
    }

    /** Materializes a layout's modifier through the materializer. */
    public void invokeMaterializer(Object updater, Composer composer, int changed) {
        ((Function3) function).invoke(updater, composer, changed);
    }

    public static ComposableBlock materializer(Function3 materializer) {
        return new ComposableBlock(materializer);
    }
}
