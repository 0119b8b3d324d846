/*
 * Slot-table change that inserts a node for a group identified by an anchor. It reads the anchor
 * and an index from its arguments and forwards both to the writer. It also supplies readable names
 * for those arguments.
 */
package composition.changes;

import args.ArgCheck;
import composition.Anchor;
import composition.ApplyState;
import composition.OpWriter;
import composition.SlotTable;
import util.SlotMath;

/**
 * Change to insert a node.
 */
public final class InsertNode extends Change {
  /**
   * The INSTANCE takes one int argument (insertIndex) and one object argument (groupAnchor), and
   * uses the two-argument super constructor.
   */
  public static final InsertNode INSTANCE = new InsertNode(1, 1);

  @Override
  public final void apply(OpArgs args, OpWriter writer, SlotTable slots, ApplyState state) {
    Anchor groupAnchor = (Anchor) args.objectArg(0);
    int insertIndex = args.intArg(0);
    // The writer is put into insert mode before the node is inserted.
    writer.beginInsert();
    // getClass() throws NullPointerException if the anchor is null, before the anchor is used.
    groupAnchor.getClass();
    // The anchor is resolved to its current group location, which is then turned into an insertion
    // point. This keeps the position correct even if groups shifted after the anchor was taken.
    writer.insertNode(insertIndex, slots.insertionPoint(slots.locationOf(groupAnchor)));
  }

  @Override
  public final String offsetName(int index) {
    // Only int argument 0 has a name here; other indexes fall back to the superclass.
    return ArgCheck.isIndex(index, 0) ? "insertIndex" : super.offsetName(index);
  }

  @Override
  public final String objectParamName(int index) {
    return SlotMath.isIndex(index, 0) ? "groupAnchor" : super.objectParamName(index);
  }

  /**
   * Two-argument constructor, unlike the three-argument form used by the sibling changes.
   */
  public InsertNode(int intArgsSize, int objectArgsSize) {
    super(intArgsSize, objectArgsSize);
  }
}
