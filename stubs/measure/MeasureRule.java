package measure;

import androidx.compose.ui.layout.MeasurePolicy;

/** Stand-in: Compose's MeasurePolicy under an invented name; wraps it. */
public final class MeasureRule {
    public final MeasurePolicy policy;

    public MeasureRule(MeasurePolicy policy) {
        this.policy = policy;
    }
}
