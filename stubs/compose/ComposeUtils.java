package compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Stand-in: Compose's updateChangedFlags; hands on to it. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
