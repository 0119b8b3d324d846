package E;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

/** Stand-in: Compose's ComposerImpl under the shrinker's names; hands each call on to the real composer. */
public final class q_2 extends m_2 {
    public q_2(Composer composer) {
        super(composer);
    }

    /** getSkipping. */
    public boolean B() {
        return a.getSkipping();
    }

    /** skipToGroupEnd. */
    public void P() {
        a.skipToGroupEnd();
    }

    /** startReplaceableGroup. */
    public void U(int key) {
        a.startReplaceableGroup(key);
    }

    /** consume a composition local. */
    public Object m(CompositionLocal local) {
        return a.consume(local);
    }

    /** endReplaceableGroup. */
    public void t(boolean isNode) {
        a.endReplaceableGroup();
    }
}
