/*
 * Slot-table change that plays back a deferred list of operations against another slot table, then
 * fixes up an anchor in the current table. It takes three object arguments: the anchor, the source
 * context and the fixup list.
 */
package composition.changes;

import composition.Anchor;
import composition.ApplyState;
import composition.ComposeUtils;
import composition.OpContext;
import composition.OpWriter;
import composition.SlotTable;
import util.SlotMath;

/**
 * Change to resolve fixups.
 */
public final class ResolveFixups extends Change {
  /**
   * The INSTANCE takes three object arguments (anchor, from, fixups) and no int arguments.
   */
  public static final ResolveFixups INSTANCE = new ResolveFixups(0, 3, 1);

  @Override
  public final void apply(OpArgs args, OpWriter writer, SlotTable slots, ApplyState state) {
    Anchor anchor = (Anchor) args.objectArg(0);
    OpContext ctx = (OpContext) args.objectArg(1);
    ViewRunnable fixups = (ViewRunnable) args.objectArg(2);
    // The source table is obtained here and must be released whichever way the playback ends.
    SlotTable fromTable = ctx.slots();
    try {
      // Playback is refused if operations are still pending; that means an insert was started but
      // not finished.
      if (!fixups.pendingOperations.isEmpty()) {
        ComposeUtils.fail("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?".toString());
        throw null;
      }
      // Runs the recorded operations against the source table and flushes them, using the same
      // writer and apply state.
      fixups.operations.executeAndFlush(writer, fromTable, state);
    } finally {
      // The source table is released in finally, even when the pending check or the playback
      // throws.
      fromTable.release();
    }
    // The anchor fixup is bracketed by beginFixups and endFixups on the current table, after the
    // source table has been released.
    slots.beginFixups();
    // getClass() throws NullPointerException if the anchor is null, before the index lookup.
    anchor.getClass();
    // The anchor is located in the source context, and that index is used for the fixup.
    slots.fixupAnchor(ctx, ctx.anchorIndex(anchor));
    slots.endFixups();
  }

  @Override
  public final String objectParamName(int index) {
    // Object arguments 0, 1 and 2 are named anchor, from and fixups; any other index defers to the
    // superclass.
    return SlotMath.isIndex(index, 0) ? "anchor" :
        SlotMath.isIndex(index, 1) ? "from" :
        SlotMath.isIndex(index, 2) ? "fixups" : super.objectParamName(index);
  }

  public ResolveFixups(int intArgsSize, int objectArgsSize, int opcode) {
    super(intArgsSize, objectArgsSize, opcode);
  }
}
