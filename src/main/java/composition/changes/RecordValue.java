/*
 * Slot-table change that appends a ValueHolder to the apply state's values. Its one object
 * argument is the value, and neither the slot table nor the writer is changed.
 */
package composition.changes;

import composition.ApplyState;
import composition.OpWriter;
import composition.SlotTable;
import composition.ValueHolder;
import util.SlotMath;

/**
 * Change to record a value.
 */
public final class RecordValue extends Change {
  public static final RecordValue INSTANCE = new RecordValue(0, 1, 1);

  @Override
  public final void apply(OpArgs args, OpWriter writer, SlotTable slots, ApplyState state) {
    ValueHolder value = (ValueHolder) args.objectArg(0);
    // Values are appended in application order; a wrong argument type fails at the cast above.
    state.values.add(value);
  }

  @Override
  public final String objectParamName(int index) {
    return SlotMath.isIndex(index, 0) ? "value" : super.objectParamName(index);
  }

  public RecordValue(int intArgsSize, int objectArgsSize, int opcode) {
    super(intArgsSize, objectArgsSize, opcode);
  }
}
