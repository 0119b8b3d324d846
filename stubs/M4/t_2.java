package M4;

/** Stand-in: okio's SegmentedByteString: its segments (w) and their directory of end offsets (x). */
public final class t_2 {
    public final byte[][] w;
    public final int[] x;

    public t_2(byte[][] segments, int[] directory) {
        this.w = segments;
        this.x = directory;
    }
}
