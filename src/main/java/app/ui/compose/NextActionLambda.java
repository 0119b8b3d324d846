package app.ui.compose;

import compose.Composer;
import compose.ComposerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.vpn.ui.MaterialText;

/**
 * Composable body that renders the label "Next" through MaterialText.text; the single shared instance is
 * wrapped by ComposeSingletons.
 */
public final class NextActionLambda extends Lambda implements Function2 {
    public static final NextActionLambda INSTANCE = new NextActionLambda(2);

    @Override // Function2
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Nothing changed and the composer may skip: skip the whole group.
        if ((((Number) object2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The last argument 65534 sets every default bit except the first, so only the text is
        // passed explicitly and all other parameters take defaults.
        MaterialText.text("Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534);
        return Unit.INSTANCE;
    }

    public NextActionLambda(int arity) {
        super(arity);
    }
}
