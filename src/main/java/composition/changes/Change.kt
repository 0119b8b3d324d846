package composition.changes

import composition.Applier
import composition.ApplyState
import composition.OpWriter
import composition.SlotTable

/**
 * One change of a composition's change list, with [ints] int and [objects] object parameters.
 * A change overrides [execute] (on the applier) or [apply] (on the applier seen as an OpWriter).
 */
open class Change @JvmOverloads constructor(val ints: Int, val objects: Int, defaultMask: Int = 0) {
    /**
     * Each default calls the other, so a subclass must override at least one of execute and apply,
     * or the call recurses until the stack overflows.
     */
    open fun execute(args: OpArgs, writer: Applier<*>, slots: SlotTable, state: ApplyState) {
        apply(args, OpWriter(writer), slots, state)
    }

    open fun apply(args: OpArgs, writer: OpWriter, slots: SlotTable, state: ApplyState) {
        execute(args, writer.applier, slots, state)
    }

    open fun offsetName(index: Int): String = "IntParameter($index)"

    open fun objectParamName(index: Int): String = "ObjectParameter($index)"

    open fun intParameterName(p: Int): String = offsetName(p)

    open fun objectParameterName(p: Int): String = objectParamName(p)
}

/** The parameters of one change. */
class OpArgs(private val ints: IntArray, private val objects: Array<Any?>) {
    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    fun intArg(index: Int): Int = ints[index]

    fun getInt(index: Int): Int = intArg(index)

    fun objectArg(index: Int): Any? = objects[index]

    operator fun get(index: Int): Any? = objectArg(index)
}

/** Changes waiting to run, each with its parameters. */
class Operations {
    private val changes = ArrayList<Pair<Change, OpArgs>>()

    fun isEmpty() = changes.isEmpty()

    fun push(change: Change, args: OpArgs) {
        changes.add(change to args)
    }

    /** Runs every change in order on the applier and table, then forgets them. */
    fun executeAndFlush(writer: OpWriter, slots: SlotTable, state: ApplyState) {
        // Changes run in push order. The list is cleared only after all of them ran, so if one
        // throws, every change stays queued, including those that already ran.
        changes.forEach { (change, args) -> change.execute(args, writer.applier, slots, state) }
        changes.clear()
    }
}

/** The fixups of moved content: changes to run, and those still waiting for their node's end. */
class ViewRunnable {
    @JvmField
    val operations = Operations()
    @JvmField
    val pendingOperations = Operations()
}
