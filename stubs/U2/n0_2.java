package U2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/** Stand-in: Compose's composableLambda(composer, key, block); the block gets the composer as E.q_2. */
public final class n0_2 {
    private n0_2() {
    }

    public static Function2 t(E.m_2 composer, int key, Object block) {
        Function2 content = (Function2) block;
        return ComposableLambdaKt.composableLambda(composer.a, key, true,
                (Function2<Composer, Integer, Object>) (c, changed) -> content.invoke(new E.q_2(c), changed));
    }
}
