package composition;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

import util.SlotMath;

/**
 * Stand-in for the Compose runtime's slot writer, which is internal there: a table of groups (five
 * ints each: key, flags with the node bit and node count, parent, size, data index) and their slot
 * data, with a cursor. The arrays are kept without gaps: the gap fields always describe an empty
 * gap at the end, so addresses equal indexes and every anchor is a plain location.
 */
public final class SlotTable {
    public static final int NODE_BIT = 1 << 30;
    /**
     * Every bit below the node bit counts nodes here, while Compose's slot table also keeps aux,
     * mark and object-key flags in those bits.
     */
    public static final int COUNT_MASK = NODE_BIT - 1;

    public int[] groups;
    public Object[] slotData;
    public final ArrayList<Anchor> anchors = new ArrayList<>();
    public int groupGapStart;
    public int groupGapLen;
    public int slotsGapStart;
    public int slotsGapLen;
    public int slotsGapOwner;
    public int currentGroup;
    public int currentParent = -1;
    public int currentEnd;
    public int currentSlot;
    public int slotsEnd;
    public int nodeCount;
    public int insertCount;
    public boolean closed;
    private final ArrayDeque<int[]> parents = new ArrayDeque<>();

    public SlotTable(int[] groups, Object[] slotData) {
        this.groups = groups;
        this.slotData = slotData;
        syncGaps();
        currentEnd = size();
    }

    private int size() {
        return groups.length / 5;
    }

    private void syncGaps() {
        groupGapStart = size();
        groupGapLen = 0;
        slotsGapStart = slotData.length;
        slotsGapLen = 0;
        slotsGapOwner = size();
    }

    // Reading.

    public int addressOf(int index) {
        return index;
    }

    public int groupIndexToAddress(int index) {
        return addressOf(index);
    }

    public int slotIndexOfGroup(int[] groups, int address) {
        if (address >= groups.length / 5) {
            return slotData.length - slotsGapLen;
        }
        int anchor = groups[address * 5 + 4];
        return anchor < 0 ? slotData.length - slotsGapLen + anchor + 1 : anchor;
    }

    public int physicalSlotIndex(int index) {
        return index < slotsGapStart ? index : index + slotsGapLen;
    }

    /** The stored form of a data index: after the gap it counts from the end. */
    public static int physicalIndex(int index, int gapStart, int gapLen, int capacity) {
        return index > gapStart ? -((capacity - gapLen) - index + 1) : index;
    }

    public int anchorCount() {
        return size();
    }

    public int locationOf(Anchor anchor) {
        return anchor.location < 0 ? size() + anchor.location : anchor.location;
    }

    public int anchorIndex(Anchor anchor) {
        return locationOf(anchor);
    }

    public int getParent() {
        return currentParent;
    }

    public int getCurrentGroupEnd() {
        return currentEnd;
    }

    public int groupSize(int index) {
        return SlotMath.groupSize(groups, index);
    }

    public boolean isNode(int index) {
        return (groups[index * 5 + 1] & NODE_BIT) != 0;
    }

    public int parentOf(int[] groups, int index) {
        return groups[index * 5 + 2];
    }

    /** Whether [index] lies in the group that starts at [group]. */
    public boolean indexInGroup(int index, int group) {
        return index >= group && index < group + groupSize(group);
    }

    public boolean indexInParent(int index) {
        return (index > currentParent && index < currentEnd) || (currentParent == 0 && index == 0);
    }

    /** The node of a node group, held in its first slot; null for other groups. */
    public Object node(int index) {
        return isNode(index) ? slotData[slotIndexOfGroup(groups, index)] : null;
    }

    public Object insertionPoint(int index) {
        return node(index);
    }

    public void updateNode(int index, Object node) {
        slotData[slotIndexOfGroup(groups, index)] = node;
    }

    public int groupsLength() {
        return size();
    }

    // The cursor.

    public void startGroup() {
        parents.push(new int[]{currentParent, currentEnd, nodeCount});
        currentParent = currentGroup;
        currentEnd = currentGroup + groupSize(currentGroup);
        nodeCount = 0;
        // The cursor passes the group's own slots and stands before its first child.
        slotsEnd = slotIndexOfGroup(groups, currentGroup + 1);
        currentGroup++;
        currentSlot = slotsEnd;
    }

    /** Skips the current group and answers the nodes it adds to its parent. */
    public int skipGroup() {
        int group = currentGroup;
        int nodes = isNode(group) ? 1 : groups[group * 5 + 1] & COUNT_MASK;
        currentGroup += groupSize(group);
        currentSlot = slotIndexOfGroup(groups, currentGroup);
        nodeCount += nodes;
        return nodes;
    }

    public void skipToGroupEnd() {
        currentGroup = currentEnd;
        currentSlot = slotIndexOfGroup(groups, currentGroup);
    }

    /** Ends the open group (at the top level: the table), returning to its parent's level. */
    public int endGroup() {
        int group = currentParent;
        currentGroup = currentEnd;
        int nodes = group < 0 ? nodeCount : (isNode(group) ? 1 : groups[group * 5 + 1] & COUNT_MASK);
        int[] outer = parents.isEmpty() ? new int[]{-1, size(), 0} : parents.pop();
        currentParent = outer[0];
        currentEnd = outer[1];
        nodeCount = outer[2] + nodes;
        currentSlot = slotIndexOfGroup(groups, currentGroup);
        return nodes;
    }

    /** Forgets the open groups, leaving the cursor at the top level. */
    public void clearState() {
        parents.clear();
        currentParent = -1;
    }

    public void release() {
        closed = true;
    }

    // Editing.

    /** Inserts [count] empty slots at the cursor's slot; later groups' data moves with them. */
    public void updateGroupSizes(int count, int group) {
        int at = currentSlot;
        Object[] grown = new Object[slotData.length + count];
        System.arraycopy(slotData, 0, grown, 0, at);
        System.arraycopy(slotData, at, grown, at + count, slotData.length - at);
        for (int index = group + 1; index < size(); index++) {
            int data = slotIndexOfGroup(groups, index);
            if (data >= at) {
                groups[index * 5 + 4] = data + count;
            }
        }
        slotData = grown;
        syncGaps();
    }

    /** Inserts [count] empty groups at the cursor inside the open groups, which grow by them. */
    public void updateNodeCount(int count) {
        int at = currentGroup;
        int[] grown = new int[groups.length + count * 5];
        System.arraycopy(groups, 0, grown, 0, at * 5);
        System.arraycopy(groups, at * 5, grown, (at + count) * 5, groups.length - at * 5);
        for (int index = at; index < at + count; index++) {
            grown[index * 5 + 2] = currentParent;
            grown[index * 5 + 4] = currentSlot;
        }
        groups = grown;
        for (int index = at + count; index < size(); index++) {
            if (groups[index * 5 + 2] >= at) {
                groups[index * 5 + 2] += count;
            }
        }
        for (Anchor anchor : anchors) {
            if (anchor.location >= at) {
                anchor.location += count;
            }
        }
        for (int parent = currentParent; parent >= 0; parent = groups[parent * 5 + 2]) {
            groups[parent * 5 + 3] += count;
        }
        currentEnd += count;
        syncGaps();
    }

    /** Removes [count] groups from [start]; answers whether anchors into them went with them. */
    public boolean removeAnchors(int start, int count) {
        for (int parent = groups[start * 5 + 2]; parent >= 0; parent = groups[parent * 5 + 2]) {
            groups[parent * 5 + 3] -= count;
        }
        int[] shrunk = new int[groups.length - count * 5];
        System.arraycopy(groups, 0, shrunk, 0, start * 5);
        System.arraycopy(groups, (start + count) * 5, shrunk, start * 5, shrunk.length - start * 5);
        groups = shrunk;
        for (int index = start; index < size(); index++) {
            if (groups[index * 5 + 2] >= start + count) {
                groups[index * 5 + 2] -= count;
            }
        }
        boolean removed = anchors.removeIf(anchor -> anchor.location >= start && anchor.location < start + count);
        for (Anchor anchor : anchors) {
            if (anchor.location >= start + count) {
                anchor.location -= count;
            }
        }
        if (start < currentEnd) {
            currentEnd -= count;
        }
        syncGaps();
        return removed;
    }

    /** Makes [parent] the parent of its children from [firstChild] up to [end]. */
    public void restoreParentState(int parent, int end, int firstChild) {
        for (int child = firstChild; child < end; child += groupSize(child)) {
            groups[child * 5 + 2] = parent;
        }
    }

    /** Removes [count] slots from [start]; the data of the groups after [group] moves back. */
    public void shiftAnchors(int start, int count, int group) {
        Object[] shrunk = new Object[slotData.length - count];
        System.arraycopy(slotData, 0, shrunk, 0, start);
        System.arraycopy(slotData, start + count, shrunk, start, shrunk.length - start);
        for (int index = group + 1; index < size(); index++) {
            int data = slotIndexOfGroup(groups, index);
            if (data >= start + count) {
                groups[index * 5 + 4] = data - count;
            }
        }
        slotData = shrunk;
        syncGaps();
    }

    public void beginFixups() {
        insertCount++;
    }

    public void endFixups() {
        insertCount--;
    }

    /** Copies the group at [index] of another table, with its slots and anchors, to the cursor. */
    public void fixupAnchor(OpContext from, int index) {
        SlotTable source = from.slots();
        int count = source.groupSize(index);
        int dataStart = source.slotIndexOfGroup(source.groups, index);
        int dataEnd = source.slotIndexOfGroup(source.groups, index + count);
        int at = currentGroup;
        int slotAt = currentSlot;
        updateGroupSizes(dataEnd - dataStart, at - 1);
        System.arraycopy(source.slotData, dataStart, slotData, slotAt, dataEnd - dataStart);
        updateNodeCount(count);
        for (int offset = 0; offset < count; offset++) {
            int record = (at + offset) * 5;
            System.arraycopy(source.groups, (index + offset) * 5, groups, record, 5);
            groups[record + 2] = offset == 0 ? currentParent : groups[record + 2] - index + at;
            groups[record + 4] = source.slotIndexOfGroup(source.groups, index + offset) - dataStart + slotAt;
        }
        for (Anchor anchor : new ArrayList<>(source.anchors)) {
            int location = source.locationOf(anchor);
            if (location >= index && location < index + count) {
                source.anchors.remove(anchor);
                anchor.location = location - index + at;
                anchors.add(SlotMath.searchAnchor(anchors, anchor.location, size()), anchor);
            }
        }
        int nodes = isNode(at) ? 1 : groups[at * 5 + 1] & COUNT_MASK;
        for (int parent = currentParent; parent >= 0 && nodes > 0; parent = groups[parent * 5 + 2]) {
            groups[parent * 5 + 1] += nodes;
            if (isNode(parent)) {
                break;
            }
        }
        currentGroup = at + count;
        currentSlot = slotAt + dataEnd - dataStart;
        nodeCount += nodes;
    }

    @Override
    public String toString() {
        return "SlotTable(groups=" + Arrays.toString(groups) + ", slots=" + Arrays.toString(slotData) + ")";
    }
}
