/*
 * Slot-table change that forwards a node move to the writer. It passes int arguments from, to and
 * count unchanged, so no slot-table state is touched.
 */
package composition.changes;

import args.ArgCheck;
import composition.ApplyState;
import composition.OpWriter;
import composition.SlotTable;

/**
 * Change to move nodes.
 */
public final class MoveNodes extends Change {
  /**
   * The INSTANCE takes three int arguments and no object arguments.
   */
  public static final MoveNodes INSTANCE = new MoveNodes(3, 0, 2);

  @Override
  public final void apply(OpArgs args, OpWriter writer, SlotTable slots, ApplyState state) {
    // The arguments are read in the order from, to, count, matching offsetName.
    writer.moveNodes(args.intArg(0), args.intArg(1), args.intArg(2));
  }

  @Override
  public final String offsetName(int index) {
    return ArgCheck.isIndex(index, 0) ? "from" : ArgCheck.isIndex(index, 1) ? "to" :
        ArgCheck.isIndex(index, 2) ? "count" : super.offsetName(index);
  }

  public MoveNodes(int intArgsSize, int objectArgsSize, int opcode) {
    super(intArgsSize, objectArgsSize, opcode);
  }
}
