package composition;

/** Stand-in for Compose's slot-table anchor: a group location that follows edits of the table. */
public final class Anchor {
    public int location;

    public Anchor(int location) {
        this.location = location;
    }
}
