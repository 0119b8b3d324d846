package transitions;

import androidx.compose.animation.EnterTransition;

/** Stand-in: Compose's EnterTransition.None. */
public final class EnterTransitions {
    public static final EnterTransition NONE = EnterTransition.Companion.getNone();

    private EnterTransitions() {
    }
}
