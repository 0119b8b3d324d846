package lazy;

/** Stand-in: Compose's LazyItemScope under an invented name; wraps it. */
public final class ItemScope {
    public final Object scope;

    public ItemScope(Object scope) {
        this.scope = scope;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemScope && ((ItemScope) other).scope == scope;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(scope);
    }
}
