/*
 * Checks slot-table changes by running each one alone. table builds a SlotTable from a tree of G
 * groups. run pushes one Change with its int and object arguments onto Operations, then executes
 * and flushes it through an OpWriter over a TreeApplier. Node records lifecycle callbacks and
 * TreeApplier records inserts; only top-down inserts, removes and moves change the current node's
 * children. The tests then read back the applier's position and children, the table's cursor,
 * keys, slots, anchors and sizes, and the effects and values gathered in ApplyState.
 */
package composition.changes

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberObserver
import composition.Anchor
import composition.ApplyState
import composition.OpContext
import composition.OpWriter
import composition.SlotTable
import composition.ValueHolder
import effects.SideEffectRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import refs.IntRef

class ChangesTest {
    /**
     * Each lifecycle callback appends its name to events, so a test can see which callbacks a
     * change triggered.
     */
    class Node(val name: String) : ComposeNodeLifecycleCallback {
        val children = mutableListOf<Node>()
        val events = mutableListOf<String>()

        override fun onReuse() { events += "reuse" }

        override fun onDeactivate() { events += "deactivate" }

        override fun onRelease() { events += "release" }

        override fun toString() = name
    }

    class TreeApplier(root: Node) : AbstractApplier<Node>(root) {
        val calls = mutableListOf<String>()

        override fun insertTopDown(index: Int, instance: Node) {
            calls += "top $index $instance"
            current.children.add(index, instance)
        }

        override fun insertBottomUp(index: Int, instance: Node) {
            // Only logged: children lists reflect top-down inserts alone, while calls shows both
            // kinds of insert and their order.
            calls += "bottom $index $instance"
        }

        override fun remove(index: Int, count: Int) = current.children.remove(index, count)

        override fun move(from: Int, to: Int, count: Int) = current.children.move(from, to, count)

        override fun onClear() {}
    }

    /** A group: its key, its node (for a node group), its other slots and its children. */
    class G(val key: Int, val node: Any? = null, val slots: List<Any?> = emptyList(), vararg val children: G)

    /**
     * Lays groups out depth first, five ints per group: the key, the node bit or'ed with the node
     * count, the parent index, the size in groups including itself, and the index of the first
     * data slot. For example, G(1, null, emptyList(), G(2, b)) gives [1, 1, -1, 2, 0] then [2,
     * NODE_BIT, 0, 1, 0], with b as the only data.
     */
    private fun table(vararg roots: G): SlotTable {
        val groups = ArrayList<Int>()
        val data = ArrayList<Any?>()
        fun add(group: G, parent: Int): Int {
            val index = groups.size / 5
            // Flags and size are written as 0 here and filled in after the children are added,
            // since both depend on them.
            groups.addAll(listOf(group.key, 0, parent, 0, data.size))
            // A group's node goes into data ahead of its other slots.
            if (group.node != null) data.add(group.node)
            data.addAll(group.slots)
            val nodes = group.children.sumOf { add(it, index) }
            groups[index * 5 + 3] = groups.size / 5 - index
            groups[index * 5 + 1] = (if (group.node != null) SlotTable.NODE_BIT else 0) or nodes
            // A node group counts as one node to its parent, whatever lies below it; a group
            // without a node passes its children's count up.
            return if (group.node != null) 1 else nodes
        }
        roots.forEach { add(it, -1) }
        return SlotTable(groups.toIntArray(), data.toTypedArray())
    }

    /**
     * objects is copied into a fresh Array<Any?> for OpArgs. An array passed as one element stays
     * a single object and is not spread.
     */
    private fun run(change: Change, applier: TreeApplier, slots: SlotTable, state: ApplyState = ApplyState(), ints: IntArray = intArrayOf(), vararg objects: Any?) {
        val operations = Operations()
        operations.push(change, OpArgs(ints, arrayOf(*objects)))
        operations.executeAndFlush(OpWriter(applier), slots, state)
    }

    /**
     * Reads the key, the first of each group's five ints, in table order.
     */
    private fun SlotTable.keys() = (0 until groupsLength()).map { groups[it * 5] }

    @Test
    fun nodeChangesReachTheApplier() {
        val root = Node("root")
        val (a, b, c) = listOf(Node("a"), Node("b"), Node("c"))
        root.children += listOf(a, b, c)
        val applier = TreeApplier(root)
        val slots = table(G(1))
        // Matches moving one node from index 0 to before index 3: [a, b, c] becomes [b, c, a].
        run(MoveNodes.INSTANCE, applier, slots, ints = intArrayOf(0, 3, 1))
        assertEquals(listOf(b, c, a), root.children)
        run(RemoveNodes.INSTANCE, applier, slots, ints = intArrayOf(1, 2))
        assertEquals(listOf(b), root.children)

        // Inserting from IntRef 1, each node gets a top-down call and then a bottom-up call, at
        // rising indexes 1 and 2. Only the top-down calls add to children.
        run(InsertNodesChange.INSTANCE, applier, slots, ApplyState(), intArrayOf(), IntRef(1), listOf(a, c))
        assertEquals(listOf(b, a, c), root.children)
        assertEquals(listOf("top 1 a", "bottom 1 a", "top 2 c", "bottom 2 c"), applier.calls)

        // The array is passed as one object, not spread; afterwards the applier is expected to sit
        // on c.
        run(RemoveNodesChange.INSTANCE, applier, slots, ApplyState(), intArrayOf(), arrayOf<Any?>(a, c))
        assertSame(c, applier.current)
        run(ReleaseNodeChange.INSTANCE, applier, slots)
        // Releasing is expected to report reuse to c, the current node.
        assertEquals(listOf("reuse"), c.events)

        // Group 1 of placed is a node group holding b, and the anchor points at it. The log below
        // shows b inserted bottom-up at the given index 4, with the applier then on a.
        val placed = table(G(1, null, emptyList(), G(2, b)))
        placed.anchors += Anchor(1)
        // Cleared so the check below sees only InsertNode's calls.
        applier.calls.clear()
        run(InsertNode.INSTANCE, applier, placed, ApplyState(), intArrayOf(4), placed.anchors[0])
        assertSame(a, applier.current)
        assertEquals(listOf("bottom 4 b"), applier.calls)
    }

    @Test
    fun aNewNodeIsStoredInsertedTopDownAndEntered() {
        val root = Node("root")
        val applier = TreeApplier(root)
        // The placeholder makes group 1 a node group with a data slot, which the new node then
        // takes over.
        val slots = table(G(1, null, emptyList(), G(2, "placeholder")))
        slots.anchors += Anchor(1)
        val made = Node("made")
        // The lambda makes the node, the anchor names the group where it is stored, and the int 0
        // is where it lands among root's children.
        run(InsertNewNodeChange.INSTANCE, applier, slots, ApplyState(), intArrayOf(0), { made }, slots.anchors[0])
        assertSame(made, slots.node(1))
        assertEquals(listOf(made), root.children)
        // Unlike InsertNodesChange, no bottom-up call is made for the new node.
        assertEquals(listOf("top 0 made"), applier.calls)
        assertSame(made, applier.current)
    }

    @Test
    fun effectsAndRememberedValuesAreCollected() {
        val state = ApplyState()
        val effect = SideEffectRecord {}
        val value = ValueHolder(object : RememberObserver {
            override fun onRemembered() {}

            override fun onForgotten() {}

            override fun onAbandoned() {}
        })
        // Both runs share one ApplyState, which gathers effects and remembered values in separate
        // lists. Fresh tables and appliers are used because only the state is checked.
        run(RecordEffect.INSTANCE, TreeApplier(Node("root")), table(G(1)), state, intArrayOf(), effect)
        run(RecordValue.INSTANCE, TreeApplier(Node("root")), table(G(1)), state, intArrayOf(), value)
        assertEquals(listOf(effect), state.sideEffects)
        assertEquals(listOf(value), state.values)
    }

    @Test
    fun theCursorIsResetEndedAndPositioned() {
        // 0 root { 1 n1 { 2 n2, 3 { 4 n4 } }, 5 n5 }
        val n1 = Node("n1")
        val slots = table(G(10, null, emptyList(), G(11, n1, emptyList(), G(12, "n2"), G(13, null, emptyList(), G(14, "n4"))), G(15, "n5")))
        val applier = TreeApplier(Node("root"))
        slots.startGroup()
        slots.startGroup()
        applier.down(n1)
        // The cursor is inside root and n1, with the applier down in n1. ResetSlots puts the
        // cursor back at group 0, with the end at 6 (the group count) and slot 0.
        run(ResetSlots.INSTANCE, applier, slots)
        assertEquals(listOf(0, 6, 0), listOf(slots.currentGroup, slots.currentEnd, slots.currentSlot))

        slots.startGroup()
        slots.startGroup()
        slots.skipGroup()
        // Wherever the cursor stood, ClearRootChange leaves it at 6, past the last group, with
        // parent -1 and the applier back at its root.
        run(ClearRootChange.INSTANCE, applier, slots)
        assertEquals(listOf(6, -1), listOf(slots.currentGroup, slots.parent))
        assertEquals("root", applier.current.name)

        slots.clearState()
        slots.currentGroup = 0
        slots.currentEnd = 6
        slots.startGroup()
        val index = IntRef()
        slots.anchors += Anchor(4)
        // Anchor 4 is n4's group. Counting nodes inside n1, n2 comes first at 0, so n4 gets 1. The
        // cursor stops at group 4, and the applier has gone down into n1, the nearest node above
        // it.
        run(ComputeEffectiveNodeIndexChange.INSTANCE, applier, slots, ApplyState(), intArrayOf(), index, slots.anchors[0])
        assertEquals(1, index.value)
        assertEquals(4, slots.currentGroup)
        assertSame(n1, applier.current)

        val ended = table(G(1, null, emptyList(), G(2)))
        ended.startGroup()
        ended.skipGroup()
        // The cursor stands after root's only child; ending the group leaves it at 2, past the
        // table, with parent -1.
        run(EndCurrentGroup.INSTANCE, applier, ended)
        assertEquals(listOf(2, -1), listOf(ended.currentGroup, ended.parent))
    }

    @Test
    fun aGroupMovesAheadWithItsSlotsAndAnchors() {
        // 0 root { 1 a, 2 b { 3 b1 }, 4 c }
        val slots = table(G(0, null, listOf("r"), G(1, null, listOf("a")), G(2, null, listOf("b"), G(3, null, listOf("b1"))), G(4, null, listOf("c", "c2"))))
        val anchorOnC = Anchor(4)
        val anchorOnB = Anchor(2)
        slots.anchors += listOf(anchorOnB, anchorOnC)
        slots.startGroup()
        // With the cursor just inside root, the int 2 picks root's third child, c, by counting
        // siblings rather than group indexes. It moves c, with its slots, ahead of a.
        run(MoveGroup.INSTANCE, TreeApplier(Node("root")), slots, ints = intArrayOf(2))
        assertEquals(listOf(0, 4, 1, 2, 3), slots.keys())
        // Slots move with their groups, so c's two slots now follow r. The anchors follow too: c's
        // moves to index 1 and b's to 3.
        assertEquals(listOf("r", "c", "c2", "a", "b", "b1"), slots.slotData.toList())
        assertEquals(listOf("c", "a", "b1"), listOf(1, 2, 4).map { slots.slotData[slots.slotIndexOfGroup(slots.groups, it)] })
        assertEquals(listOf(1, 3), listOf(slots.anchorIndex(anchorOnC), slots.anchorIndex(anchorOnB)))
        // Parents are rewritten for the new order, with b1 now under b at 3, and root still spans
        // 5 groups.
        assertEquals(listOf(0, 0, 0, 3), listOf(1, 2, 3, 4).map { slots.parentOf(slots.groups, it) })
        assertEquals(5, slots.groupSize(0))

        // A negative offset is refused.
        assertThrows(IllegalStateException::class.java) { run(MoveGroup.INSTANCE, TreeApplier(Node("root")), slots, ints = intArrayOf(-1)) }
        // After beginFixups, both MoveGroup and ResetSlots are refused.
        slots.beginFixups()
        assertThrows(IllegalStateException::class.java) { run(MoveGroup.INSTANCE, TreeApplier(Node("root")), slots, ints = intArrayOf(1)) }
        assertThrows(IllegalStateException::class.java) { run(ResetSlots.INSTANCE, TreeApplier(Node("root")), slots) }
    }

    @Test
    fun movedContentIsFixedUpAndCopiedIn() {
        val moved = Node("moved")
        val source = table(G(7, null, emptyList(), G(8, moved, listOf("s"))))
        val anchor = Anchor(1)
        source.anchors += anchor
        // The fixups object carries operations of its own; the RecordEffect queued here is
        // expected to run against the same ApplyState.
        val fixups = ViewRunnable()
        val state = ApplyState()
        val effect = SideEffectRecord {}
        fixups.operations.push(RecordEffect.INSTANCE, OpArgs(intArrayOf(), arrayOf(effect)))
        val target = table(G(1, null, emptyList(), G(2)))
        target.startGroup()
        target.skipGroup()
        // ResolveFixups takes the anchored group from source and copies it, with its node, slot
        // and anchor, into target at the cursor after group 2. It then runs the queued operations
        // and closes source.
        run(ResolveFixups.INSTANCE, TreeApplier(Node("root")), target, state, intArrayOf(), anchor, OpContext(source), fixups)
        assertEquals(listOf(effect), state.sideEffects)
        assertTrue(source.closed)
        assertEquals(listOf(1, 2, 8), target.keys())
        assertSame(moved, target.node(2))
        // The anchor now belongs to target and resolves to the copied group's index, 2; root grows
        // to 3 groups.
        assertEquals(2, target.anchorIndex(target.anchors.single()))
        assertEquals(3, target.groupSize(0))

        // With work still pending in fixups, ResolveFixups throws instead of running.
        fixups.pendingOperations.push(RecordEffect.INSTANCE, OpArgs(intArrayOf(), arrayOf(effect)))
        assertThrows(IllegalStateException::class.java) {
            run(ResolveFixups.INSTANCE, TreeApplier(Node("root")), target, state, intArrayOf(), anchor, OpContext(table(G(9))), fixups)
        }
    }
}
