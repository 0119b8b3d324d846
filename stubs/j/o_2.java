package j;

import androidx.compose.animation.AnimatedContentScope;

/** Stand-in: Compose's AnimatedContentScope under the shrinker's name; wraps it. */
public final class o_2 {
    public final AnimatedContentScope scope;

    public o_2(AnimatedContentScope scope) {
        this.scope = scope;
    }
}
