package transitions;

import androidx.compose.animation.ExitTransition;

/** Stand-in: Compose's ExitTransition.None. */
public final class ExitTransitions {
    public static final ExitTransition NONE = ExitTransition.Companion.getNone();

    private ExitTransitions() {
    }
}
