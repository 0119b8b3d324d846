/*
 * Slot-table change that rewinds the table's read position to the start. It clears state and
 * zeroes the cursor fields, and is allowed only when no insertion is in progress.
 */
package composition.changes;

import composition.ApplyState;
import composition.ComposeUtils;
import composition.OpWriter;
import composition.SlotTable;

/**
 * Change to reset slots.
 */
public final class ResetSlots extends Change {
  public static final ResetSlots INSTANCE = new ResetSlots(0, 0, 3);

  @Override
  public final void apply(OpArgs args, OpWriter writer, SlotTable slots, ApplyState state) {
    // Resetting in the middle of an insertion would leave the insert state inconsistent, so it
    // fails.
    if (slots.insertCount != 0) {
      ComposeUtils.fail("Cannot reset when inserting".toString());
      throw null;
    }
    // State is cleared before the cursor fields are rewritten, so the fresh values below are the
    // ones that remain.
    slots.clearState();
    slots.currentGroup = 0;
    // The end covers only the used groups, the array length minus the gap. For example, a length
    // of 32 with a gap of 12 gives 20.
    slots.currentEnd = slots.groupsLength() - slots.groupGapLen;
    slots.currentSlot = 0;
    slots.slotsEnd = 0;
    slots.nodeCount = 0;
  }

  public ResetSlots(int intArgsSize, int objectArgsSize, int opcode) {
    super(intArgsSize, objectArgsSize, opcode);
  }
}
