/*
 * Builds a node by calling the factory argument, stores it in the group that the anchor resolves
 * to, and inserts it into the applier top-down at insertIndex. The applier then descends into the
 * new node.
 */
package composition.changes

import checks.ArgCheck
import composition.Anchor
import composition.Applier
import composition.ApplyState
import composition.SlotTable
import helpers.SlotMath

class InsertNewNodeChange(intCount: Int, objectCount: Int) : Change(intCount, objectCount) {
    @Suppress("UNCHECKED_CAST")
    override fun execute(args: OpArgs, writer: Applier<*>, slots: SlotTable, state: ApplyState) {
        // Each execution calls the factory once and uses its result as the node.
        val factory = (args.get(0) as () -> Any?).invoke()
        val anchor = args.get(1) as Anchor
        val nodeIndex = args.getInt(0)
        val nodeWriter = writer as Applier<Any?>
        // Store the node in its anchored group first, then insert top-down at insertIndex and
        // make it current.
        slots.updateNode(slots.anchorIndex(anchor), factory)
        nodeWriter.insertTopDown(nodeIndex, factory)
        nodeWriter.down(factory)
    }

    /**
     * Names parameter positions, and positions not handled here fall back to Change.
     */
    override fun intParameterName(p: Int): String =
        if (ArgCheck.sameIndex(p, 0)) "insertIndex" else super.intParameterName(p)

    override fun objectParameterName(p: Int): String =
        if (SlotMath.sameParameter(p, 0)) "factory" else if (SlotMath.sameParameter(p, 1)) "groupAnchor" else super.objectParameterName(p)

    companion object {
        @JvmField
        val INSTANCE: InsertNewNodeChange = InsertNewNodeChange(1, 2)
    }
}
