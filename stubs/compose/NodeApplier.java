package compose;

/** Stand-in: Compose's Applier type, as the composer's applier checks it. */
public final class NodeApplier {
    public static final NodeApplier INSTANCE = new NodeApplier();

    private NodeApplier() {
    }
}
