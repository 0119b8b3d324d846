package app.support;

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable;

/** Stand-in: Compose's font-scale table lookup (interpolating between its points); hands on to FontScaleConverterTable. */
public final class ConstraintsUtils {
    private ConstraintsUtils() {
    }

    public static float lookupInterpolated(float value, float[] from, float[] to) {
        return new FontScaleConverterTable(from, to).convertSpToDp(value);
    }
}
