package uinode;

/** Stand-in: the setter of a layout node's composite key hash. */
public final class KeyHashSetter {
    public final Object setter;

    public KeyHashSetter(Object setter) {
        this.setter = setter;
    }
}
