package composition;

import androidx.compose.runtime.Applier;

/** Stand-in: the node applier under the names the Java change operations call. */
public final class OpWriter {
    public final Applier<Object> applier;

    @SuppressWarnings("unchecked")
    public OpWriter(Applier<?> applier) {
        this.applier = (Applier<Object>) applier;
    }

    public void beginInsert() {
        applier.up();
    }

    public void insertNode(int index, Object node) {
        applier.insertBottomUp(index, node);
    }

    public void moveNodes(int from, int to, int count) {
        applier.move(from, to, count);
    }

    public void removeNodes(int index, int count) {
        applier.remove(index, count);
    }
}
