/*
 * Slot-table change that closes the group the table is currently positioned in. It delegates to
 * ComposeUtils.endCurrentGroup and needs no arguments.
 */
package composition.changes;

import composition.ApplyState;
import composition.ComposeUtils;
import composition.OpWriter;
import composition.SlotTable;

/**
 * Change to end the current group.
 */
public final class EndCurrentGroup extends Change {
  public EndCurrentGroup(int intArgsSize, int objectArgsSize, int opcode) {
    super(intArgsSize, objectArgsSize, opcode);
  }

  /**
   * The INSTANCE takes zero int arguments and zero object arguments.
   */
  public static final EndCurrentGroup INSTANCE = new EndCurrentGroup(0, 0, 3);

  @Override
  public final void apply(OpArgs args, OpWriter writer, SlotTable slots, ApplyState state) {
    ComposeUtils.endCurrentGroup(slots, state);
  }
}
