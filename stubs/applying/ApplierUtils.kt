package applying

import composition.Applier
import composition.SlotTable

/** Stand-in for the Compose runtime's cursor helper over a slot table and its applier. */
object ApplierUtils {
    /** Ends groups, and leaves their nodes, until [index] lies in the open group. */
    @JvmStatic
    fun moveToGroup(slots: SlotTable, applier: Applier<Any?>, index: Int) {
        while (!slots.indexInParent(index)) {
            slots.skipToGroupEnd()
            if (slots.isNode(slots.parent)) applier.up()
            slots.endGroup()
        }
    }
}
