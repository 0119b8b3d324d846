package util;

import composition.Anchor;

import java.util.ArrayList;

/** Stand-in: the runtime's slot-table arithmetic used by the Java change operations. */
public final class SlotMath {
    private SlotMath() {
    }

    public static boolean isIndex(int index, int expected) {
        return index == expected;
    }

    public static int groupSize(int[] groups, int address) {
        return groups[address * 5 + 3];
    }

    /** Where an anchor at [location] is or would go in the sorted anchors (never negative). */
    public static int searchAnchor(ArrayList<Anchor> anchors, int location, int size) {
        int low = 0;
        int high = anchors.size() - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            int stored = anchors.get(middle).location;
            int found = stored < 0 ? size + stored : stored;
            if (found < location) {
                low = middle + 1;
            } else if (found > location) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        // An absent location gives its insertion point here; Compose's search gives -(point + 1).
        return low;
    }
}
