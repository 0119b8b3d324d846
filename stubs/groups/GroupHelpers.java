package groups;

import compose.ComposerImpl;

/** Stand-in: the shrinker's outline that ends four groups in a row, each a node or not. */
public final class GroupHelpers {
    private GroupHelpers() {
    }

    public static void endGroups(ComposerImpl composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.end(first);
        composer.end(second);
        composer.end(third);
        composer.end(fourth);
    }
}
