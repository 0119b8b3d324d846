package layout;

import androidx.compose.foundation.layout.Arrangement;

/** Stand-in: Compose's Arrangement; top is Arrangement.Top. */
public final class Arrangements {
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();

    private Arrangements() {
    }
}
