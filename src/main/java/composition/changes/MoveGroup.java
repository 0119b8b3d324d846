/*
 * Slot-table change that moves a later sibling group to the current group's position. Its int
 * argument is an offset counted in siblings. It works in three stages: it opens space at the
 * current group, copies the sibling's group records and slot data into that space, and fixes slot
 * indexes. It then relocates the anchors that pointed into the sibling. It is valid only outside
 * an insertion, and an offset of 0 does nothing.
 */
package composition.changes;

import args.ArgCheck;
import arrays.ArrayCopies;
import composition.Anchor;
import composition.ApplyState;
import composition.ComposeUtils;
import composition.OpWriter;
import composition.SlotTable;
import util.SlotMath;

import java.util.ArrayList;

/**
 * Change to move a group.
 */
public final class MoveGroup extends Change {
  public static final MoveGroup INSTANCE = new MoveGroup(1, 0, 2);

  @Override
  public final void apply(OpArgs args, OpWriter writer, SlotTable slots, ApplyState state) {
    int offset = args.intArg(0);
    // Moving is refused while an insertion is in progress; that case fails in the else branch.
    if (slots.insertCount == 0) {
      // A negative offset fails immediately. Positive offsets are range-checked while walking the
      // siblings.
      if (!(offset >= 0)) {
        ComposeUtils.fail("Parameter offset is out of bounds".toString());
        throw null;
      }
      // An offset of 0 means the group is already in place, so the table is left unchanged.
      if (offset != 0) {
        int groupToMove = slots.currentGroup;
        int parent = slots.currentParent;
        int currentEnd = slots.currentEnd;
        int passiveSibling = groupToMove;
        // The walk hops over whole sibling groups by adding each group's size. For example, a
        // current group at 4 of size 3 followed by a sibling of size 2 with offset 2 gives 4, then
        // 7, then 9. The group at 9 is moved, and passing currentEnd fails.
        for (int remainingPassiveSiblings = offset; remainingPassiveSiblings > 0; --remainingPassiveSiblings) {
          passiveSibling += SlotMath.groupSize(slots.groups, slots.addressOf(passiveSibling));
          if (passiveSibling > currentEnd) {
            ComposeUtils.fail("Parameter offset is out of bounds".toString());
            throw null;
          }
        }
        // Size and slot range of the group being moved, read before the table is changed.
        int groupSize = SlotMath.groupSize(slots.groups, slots.addressOf(passiveSibling));
        int destinationSlotStart = slots.currentSlot;
        int sourceSlotIndex = slots.slotIndexOfGroup(slots.groups, slots.addressOf(passiveSibling));
        int sourceSlotEnd = slots.slotIndexOfGroup(slots.groups, slots.addressOf(passiveSibling + groupSize));
        // slotCountToMove can be 0 for a group without slots. In that case the slot copy and the
        // anchor shift below are skipped.
        int slotCountToMove = sourceSlotEnd - sourceSlotIndex;
        int destinationSlotIndex = sourceSlotIndex + slotCountToMove;
        // The size update starts from the group before the current one, clamped to 0 at the start
        // of the table.
        int commonGroup = Math.max(slots.currentGroup - 1, 0);
        slots.updateGroupSizes(slotCountToMove, commonGroup);
        slots.updateNodeCount(groupSize);
        // The space made at the current group pushes the group being moved forward by its own size.
        int movedGroup = passiveSibling + groupSize;
        // Each group record takes five ints in groups, as the addr * 5 + 4 field access below also
        // shows. Addresses are therefore scaled by 5.
        int movedGroupAddress = slots.addressOf(movedGroup) * 5;
        // Copies the groupSize records of the moved group, which now starts at movedGroup, into
        // the space at the current group.
        ArrayCopies.copyInts(slots.groups, slots.groups, slots.addressOf(groupToMove) * 5, movedGroupAddress, groupSize * 5 + movedGroupAddress);
        // The moved group's slot data is copied into the slot position at currentSlot only when it
        // has slots.
        if (slotCountToMove > 0) {
          Object[] slots1 = slots.slotData;
          ArrayCopies.copyObjects(destinationSlotStart, slots.physicalSlotIndex(destinationSlotIndex), slots.physicalSlotIndex(sourceSlotEnd + slotCountToMove), slots1, slots1);
        }
        // slotsDelta is how far each copied group's slot index must move back. For example, source
        // slots 10 to 14 give destinationSlotIndex 14; with currentSlot 6 the delta is 8, so a
        // slot index of 14 becomes 6.
        int slotsDelta = destinationSlotIndex - destinationSlotStart;
        int start = slots.slotsGapStart;
        int gapLen = slots.slotsGapLen;
        int capacity = slots.slotData.length;
        int oldGapStart = slots.slotsGapOwner;
        // Rewrites field 4 of every copied group record so that its slot reference points at the
        // new slot location.
        for (int i = groupToMove, end = groupToMove + groupSize; i < end; ++i) {
          int addr = slots.addressOf(i);
          // The first physicalIndex uses the gap values captured before the loop, with gap start 0
          // when slotsGapOwner is below the address. The second uses the table's current gap
          // fields.
          slots.groups[addr * 5 + 4] = SlotTable.physicalIndex(SlotTable.physicalIndex(slots.slotIndexOfGroup(slots.groups, addr) - slotsDelta, oldGapStart < addr ? 0 : start, gapLen, capacity), slots.slotsGapStart, slots.slotsGapLen, slots.slotData.length);
        }
        int sourceGroupEnd = movedGroup + groupSize;
        int anchorCount = slots.anchorCount();
        // A negative search result means no anchor is collected.
        int anchorsFrom = SlotMath.searchAnchor(slots.anchors, movedGroup, anchorCount);
        ArrayList<Anchor> removedAnchors = new ArrayList<>();
        // Anchors are taken off the list starting at the search result, as long as they fall
        // inside the moved group's old range.
        if (anchorsFrom >= 0) {
          while (anchorsFrom < slots.anchors.size()) {
            Anchor anchor = slots.anchors.get(anchorsFrom);
            int location = slots.locationOf(anchor);
            // The list is walked in order, so the first anchor outside the range ends the
            // collection.
            if (location >= movedGroup && location < sourceGroupEnd) {
              removedAnchors.add(anchor);
              slots.anchors.remove(anchorsFrom);
            } else {
              break;
            }
          }
        }
        // delta is negative and carries each anchor from the old range to the new one. For
        // example, movedGroup 12 and groupToMove 4 give -8, so an anchor at 13 moves to 5.
        int delta = groupToMove - movedGroup;
        for (int anchor = 0, anchorCount1 = removedAnchors.size(); anchor < anchorCount1; ++anchor) {
          Anchor anchor1 = removedAnchors.get(anchor);
          int location = slots.locationOf(anchor1) + delta;
          // Locations at or past the group gap are stored as negative values counted from
          // anchorCount. anchorCount was captured before the removals.
          if (location >= slots.groupGapStart) {
            anchor1.location = -(anchorCount - location);
          } else {
            anchor1.location = location;
          }
          // Each relocated anchor is reinserted at its search position.
          int insertIndex = SlotMath.searchAnchor(slots.anchors, location, anchorCount);
          slots.anchors.add(insertIndex, anchor1);
        }
        // After the relocation the old range should hold no anchors, so removeAnchors returning
        // true is treated as a failure.
        if (!!slots.removeAnchors(movedGroup, groupSize)) {
          ComposeUtils.fail("Unexpectedly removed anchors".toString());
          throw null;
        }
        // Restores the cursor to the parent captured at the start, with the current group set back
        // to groupToMove.
        slots.restoreParentState(parent, slots.currentEnd, groupToMove);
        if (slotCountToMove > 0) {
          // Anchors after the destination are shifted by the number of moved slots; this step is
          // skipped when no slots moved.
          slots.shiftAnchors(destinationSlotIndex, slotCountToMove, movedGroup - 1);
        }
      }
    } else {
      ComposeUtils.fail("Cannot move a group while inserting".toString());
      throw null;
    }
  }

  @Override
  public final String offsetName(int index) {
    return ArgCheck.isIndex(index, 0) ? "offset" : super.offsetName(index);
  }

  public MoveGroup(int intArgsSize, int objectArgsSize, int opcode) {
    super(intArgsSize, objectArgsSize, opcode);
  }
}
