package segments;

/** Stand-in: okio's SegmentedByteString: its segments and their directory of end offsets. */
public final class SegmentedByteString {
    public final byte[][] segments;
    public final int[] directory;

    public SegmentedByteString(byte[][] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }
}
