/*
 * Calls down on the applier once for each node in the array argument, in array order. It reads no
 * ints and leaves the slot table untouched.
 */
package composition.changes

import composition.Applier
import composition.ApplyState
import composition.SlotTable
import helpers.SlotMath

class RemoveNodesChange(intCount: Int, objectCount: Int, flags: Int) : Change(intCount, objectCount, flags) {
    @Suppress("UNCHECKED_CAST")
    override fun execute(args: OpArgs, writer: Applier<*>, slots: SlotTable, state: ApplyState) {
        val nodeWriter = writer as Applier<Any?>
        // The argument must be an Array, because any other type fails this cast.
        val nodes = args.get(0) as Array<Any?>
        for (node in nodes) {
            nodeWriter.down(node)
        }
    }

    override fun objectParameterName(p: Int): String =
        if (SlotMath.sameParameter(p, 0)) "nodes" else super.objectParameterName(p)

    companion object {
        // Zero int arguments and one object argument, the nodes array.
        @JvmField
        val INSTANCE: RemoveNodesChange = RemoveNodesChange(0, 1, 1)
    }
}
