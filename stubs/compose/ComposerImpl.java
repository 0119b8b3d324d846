package compose;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in: Compose's ComposerImpl as the app's code uses it, with its fields
 * (compoundKeyHash, applier, inserting) read after each call; hands every call on to the real
 * composer.
 */
public final class ComposerImpl extends Composer {
    public int compoundKeyHash;
    public Object applier;
    public boolean inserting;

    public ComposerImpl(androidx.compose.runtime.Composer composer) {
        super(composer);
        sync();
    }

    private void sync() {
        compoundKeyHash = a.getCompoundKeyHash();
        Applier<?> real = a.getApplier();
        // Any real applier is replaced by the fixed NodeApplier.INSTANCE, whereas Compose's
        // ComposerImpl exposes the composer's own applier.
        applier = real == null ? null : NodeApplier.INSTANCE;
        inserting = a.getInserting();
    }

    public boolean changed(Object value) {
        return a.changed(value);
    }

    public boolean changedInt(int value) {
        return a.changed(value);
    }

    public boolean getSkipping() {
        return a.getSkipping();
    }

    public void skipToGroupEnd() {
        a.skipToGroupEnd();
    }

    public void startReplaceableGroup(int key) {
        a.startReplaceableGroup(key);
        sync();
    }

    public void end(boolean isNode) {
        if (isNode) {
            a.endNode();
        } else {
            a.endReplaceableGroup();
        }
        sync();
    }

    public LocalsMap currentLocals() {
        return new LocalsMap(a.getCurrentCompositionLocalMap());
    }

    public void startReusableNode() {
        a.startReusableNode();
        sync();
    }

    public void createNode(uinode.NodeFactory factory) {
        a.createNode((Function0) factory.constructor);
        sync();
    }

    public void useNode() {
        a.useNode();
    }

    public Object consume(CompositionLocal local) {
        return a.consume(local);
    }

    public Object rememberedValue() {
        return a.rememberedValue();
    }
}
