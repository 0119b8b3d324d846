/*
 * Static wrapper that sets whether a StaticLayout builder takes line spacing from fallback fonts.
 */
package app.crashlytics;

import android.text.StaticLayout;

public abstract class LineSpacingCompat {
    public static void setLineSpacingFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }
}
