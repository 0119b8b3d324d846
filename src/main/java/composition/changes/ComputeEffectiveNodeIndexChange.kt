/*
 * Resolves an anchor to a group index and counts the nodes that come before that group inside its
 * nearest enclosing node group, which gives the index at which a node goes there. It positions the
 * table with moveToGroup, counts from the enclosing node up to that point, then steps forward to
 * the target. The count goes into the IntRef passed as object argument 0.
 */
package composition.changes

import applying.ApplierUtils
import composition.Anchor
import composition.Applier
import composition.ApplyState
import composition.ComposeUtils
import composition.SlotTable
import helpers.SlotMath
import refs.IntRef

class ComputeEffectiveNodeIndexChange(intCount: Int, objectCount: Int, flags: Int) : Change(intCount, objectCount, flags) {
    @Suppress("UNCHECKED_CAST")
    override fun execute(args: OpArgs, writer: Applier<*>, slots: SlotTable, state: ApplyState) {
        val ref = args.get(0) as IntRef
        val anchor = args.get(1) as Anchor
        val nodeWriter = writer as Applier<Any?>
        val target = slots.anchorIndex(anchor)
        // The target must lie ahead of the current group, since every walk below only moves
        // forward.
        ComposeUtils.runtimeCheck(slots.currentGroup < target)
        ApplierUtils.moveToGroup(slots, nodeWriter, target)
        val originalCurrent = slots.currentGroup
        // Walk up to the nearest enclosing group that holds a node.
        var currentRestoreIndex = slots.parent
        // If no ancestor is a node, the loop ends once the index drops below 0.
        while (currentRestoreIndex >= 0 && !SlotMath.isNode(slots.groups, slots.groupIndexToAddress(currentRestoreIndex))) {
            currentRestoreIndex = slots.parentOf(slots.groups, currentRestoreIndex)
        }
        // Count the nodes that precede the current group inside that node.
        var i = currentRestoreIndex + 1
        var nodeCount = 0
        while (i < originalCurrent) {
            if (slots.indexInGroup(originalCurrent, i)) {
                if (SlotMath.isNode(slots.groups, slots.groupIndexToAddress(i))) {
                    // Entering a node group restarts the count, because the nodes inside it belong
                    // to that node, not the outer one.
                    nodeCount = 0
                }
                i++
            } else {
                // A group off the path is skipped whole. A node group adds 1 and any other group
                // adds its nodeCount, so a plain group holding 2 nodes followed by a node group
                // gives 2 + 1 = 3.
                nodeCount += if (SlotMath.isNode(slots.groups, slots.groupIndexToAddress(i))) 1 else SlotMath.nodeCount(slots.groups, slots.groupIndexToAddress(i))
                i += slots.groupSize(i)
            }
        }
        // Advance to the target group, descending into nodes on the way.
        while (slots.currentGroup < target) {
            if (slots.indexInGroup(target, slots.currentGroup)) {
                if (slots.currentGroup < slots.currentGroupEnd && SlotMath.isNode(slots.groups, slots.groupIndexToAddress(slots.currentGroup))) {
                    // The applier follows each node the walk enters, and the count restarts for
                    // it.
                    nodeWriter.down(slots.node(slots.currentGroup))
                    nodeCount = 0
                }
                slots.startGroup()
            } else {
                // The value skipGroup returns is added for each group passed over.
                nodeCount += slots.skipGroup()
            }
        }
        ComposeUtils.runtimeCheck(slots.currentGroup == target)
        // execute returns nothing, so the result goes back through this IntRef.
        ref.value = nodeCount
    }

    override fun objectParameterName(p: Int): String =
        if (SlotMath.sameParameter(p, 0)) "effectiveNodeIndexOut" else if (SlotMath.sameParameter(p, 1)) "anchor" else super.objectParameterName(p)

    companion object {
        @JvmField
        val INSTANCE: ComputeEffectiveNodeIndexChange = ComputeEffectiveNodeIndexChange(0, 2, 1)
    }
}
