package uinode;

/** Stand-in: a layout node's constructor function. */
public final class NodeFactory {
    public final Object constructor;

    public NodeFactory(Object constructor) {
        this.constructor = constructor;
    }
}
