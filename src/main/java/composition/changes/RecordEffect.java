/*
 * Slot-table change that appends a side-effect record to the apply state for later processing. It
 * leaves the slot table and writer untouched and takes a single object argument.
 */
package composition.changes;

import composition.ApplyState;
import composition.OpWriter;
import composition.SlotTable;
import effects.SideEffectRecord;
import util.SlotMath;

/**
 * Change to record effect.
 */
public final class RecordEffect extends Change {
  public static final RecordEffect INSTANCE = new RecordEffect(0, 1, 1);

  @Override
  public final void apply(OpArgs args, OpWriter writer, SlotTable slots, ApplyState state) {
    SideEffectRecord effect = (SideEffectRecord) args.objectArg(0);
    // The effect is appended in the order the changes are applied. The cast fails at runtime if
    // argument 0 is not a SideEffectRecord.
    state.sideEffects.add(effect);
  }

  @Override
  public final String objectParamName(int index) {
    return SlotMath.isIndex(index, 0) ? "effect" : super.objectParamName(index);
  }

  public RecordEffect(int intArgsSize, int objectArgsSize, int opcode) {
    super(intArgsSize, objectArgsSize, opcode);
  }
}
