package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

import measure.MeasureRule;

/** Stand-in: Compose's columnMeasurePolicy; hands on to it. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static MeasureRule measurePolicy(Arrangement.Vertical arrangement, ui.HorizontalAlign alignment, compose.ComposerImpl composer) {
        return new MeasureRule(ColumnKt.columnMeasurePolicy(arrangement, alignment.alignment, composer.a, 0));
    }
}
