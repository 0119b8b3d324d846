/*
 * Slot-table change that forwards a node removal to the writer. It uses two int arguments,
 * removeIndex and count, and never touches the slot table.
 */
package composition.changes;

import args.ArgCheck;
import composition.ApplyState;
import composition.OpWriter;
import composition.SlotTable;

/**
 * Change to remove nodes.
 */
public final class RemoveNodes extends Change {
  public static final RemoveNodes INSTANCE = new RemoveNodes(2, 0, 2);

  @Override
  public final void apply(OpArgs args, OpWriter writer, SlotTable slots, ApplyState state) {
    // Argument 0 is the start index and argument 1 the count, as offsetName names them.
    writer.removeNodes(args.intArg(0), args.intArg(1));
  }

  @Override
  public final String offsetName(int index) {
    return ArgCheck.isIndex(index, 0) ? "removeIndex" :
        ArgCheck.isIndex(index, 1) ? "count" : super.offsetName(index);
  }

  public RemoveNodes(int intArgsSize, int objectArgsSize, int opcode) {
    super(intArgsSize, objectArgsSize, opcode);
  }
}
