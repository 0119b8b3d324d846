package composition

import androidx.compose.runtime.RememberObserver

/*
 * Stand-ins for the Compose runtime's change-list types that its operations use and that the
 * runtime keeps internal: the applier (the runtime's own), the state an apply pass collects, the
 * source table of moved content and the runtime's error helpers.
 */

typealias Applier<T> = androidx.compose.runtime.Applier<T>

typealias ComposeNodeLifecycleCallback = androidx.compose.runtime.ComposeNodeLifecycleCallback

/** A remembered value whose observer is told when the apply pass ends. */
class ValueHolder(val wrapped: RememberObserver)

/** What an apply pass collects: side effects to run and values that were remembered. */
class ApplyState {
    @JvmField
    val sideEffects = ArrayList<effects.SideEffectRecord>()
    @JvmField
    val values = ArrayList<ValueHolder>()
}

/** The table content is moved from. */
class OpContext(val table: SlotTable) {
    fun slots(): SlotTable = table

    fun anchorIndex(anchor: Anchor): Int = table.anchorIndex(anchor)
}

object ComposeUtils {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. $message")

    @JvmStatic
    fun runtimeCheck(value: Boolean) {
        if (!value) fail("Check failed")
    }

    @JvmStatic
    fun endCurrentGroup(slots: SlotTable, state: ApplyState) {
        slots.endGroup()
    }
}
