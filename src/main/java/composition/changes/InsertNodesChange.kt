/*
 * Inserts a list of nodes into the applier at consecutive positions, starting at the index held in
 * an IntRef.
 */
package composition.changes

import composition.Applier
import composition.ApplyState
import composition.SlotTable
import helpers.SlotMath
import refs.IntRef

class InsertNodesChange(intCount: Int, objectCount: Int, flags: Int) : Change(intCount, objectCount, flags) {
    @Suppress("UNCHECKED_CAST")
    override fun execute(args: OpArgs, writer: Applier<*>, slots: SlotTable, state: ApplyState) {
        // The index is read only when the change runs, so a value stored in the IntRef before then
        // is used.
        val nodeIndex = (args.get(0) as IntRef).value
        val nodes = args.get(1) as List<Any?>
        for (i in nodes.indices) {
            val node = nodes[i]
            val nodeWriter = writer as Applier<Any?>
            // Nodes keep list order: a start of 4 with three nodes gives 4, 5 and 6, and an empty
            // list inserts nothing.
            val index = nodeIndex + i
            nodeWriter.insertTopDown(index, node)
            nodeWriter.insertBottomUp(index, node)
        }
    }

    override fun objectParameterName(p: Int): String =
        if (SlotMath.sameParameter(p, 0)) "effectiveNodeIndex" else if (SlotMath.sameParameter(p, 1)) "nodes" else super.objectParameterName(p)

    companion object {
        @JvmField
        val INSTANCE: InsertNodesChange = InsertNodesChange(0, 2, 1)
    }
}
