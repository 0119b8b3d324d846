/*
 * Calls onReuse on the applier's current node. That node must implement
 * ComposeNodeLifecycleCallback, or the cast throws ClassCastException.
 */
package composition.changes

import composition.Applier
import composition.ApplyState
import composition.ComposeNodeLifecycleCallback
import composition.SlotTable

class ReleaseNodeChange(intCount: Int, objectCount: Int, flags: Int) : Change(intCount, objectCount, flags) {
    override fun execute(args: OpArgs, writer: Applier<*>, slots: SlotTable, state: ApplyState) {
        val node = writer.current
        (node as ComposeNodeLifecycleCallback).onReuse()
    }

    companion object {
        @JvmField
        val INSTANCE: ReleaseNodeChange = ReleaseNodeChange(0, 0, 3)
    }
}
