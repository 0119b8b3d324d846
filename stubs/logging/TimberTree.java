package logging;

/** Stand-in: the logging library's tree, as the shrinker left it: tag(tag) picks the tag of the next line. */
public final class TimberTree {
    public static final TimberTree FOREST = new TimberTree();

    static volatile String tag = "";

    private TimberTree() {
    }

    public TimberTree tag(String tag) {
        TimberTree.tag = tag;
        // The tag stays for every later line and thread here; Timber applies it only to the next
        // line of its thread.
        return this;
    }
}
