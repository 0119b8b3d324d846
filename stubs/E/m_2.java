package E;

import androidx.compose.runtime.Composer;

/** Stand-in: Compose's Composer under the shrinker's name; it wraps the real composer (a), to which q_2 hands each call on. */
public abstract class m_2 {
    public final Composer a;

    protected m_2(Composer composer) {
        this.a = composer;
    }
}
