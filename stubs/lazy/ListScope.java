package lazy;

/** Stand-in: Compose's LazyListScope under an invented name. */
public interface ListScope {
}
