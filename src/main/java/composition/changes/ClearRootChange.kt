/*
 * A change with no int or object arguments that moves the slot table to group 0 and then ends that
 * group.
 */
package composition.changes

import applying.ApplierUtils
import composition.Applier
import composition.ApplyState
import composition.SlotTable

class ClearRootChange(intCount: Int, objectCount: Int, flags: Int) : Change(intCount, objectCount, flags) {
    @Suppress("UNCHECKED_CAST")
    override fun execute(args: OpArgs, writer: Applier<*>, slots: SlotTable, state: ApplyState) {
        val nodeWriter = writer as Applier<Any?>
        ApplierUtils.moveToGroup(slots, nodeWriter, 0)
        slots.endGroup()
    }

    companion object {
        /**
         * One shared instance is enough, as execute reads nothing from it.
         */
        @JvmField
        val INSTANCE: ClearRootChange = ClearRootChange(0, 0, 3)
    }
}
