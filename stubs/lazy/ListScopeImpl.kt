package lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/** Stand-in: Compose's LazyListScopeImpl: adding an interval adds its items to the real lazy list. */
class ListScopeImpl(private val scope: LazyListScope) : ListScope {
    @JvmField
    val intervals = Intervals()

    inner class Intervals {
        @Suppress("UNCHECKED_CAST")
        fun add(count: Int, interval: ListInterval) {
            scope.items(count, interval.key as ((Int) -> Any)?, interval.type as (Int) -> Any?) { index ->
                interval.item.invokeItem(this, index, currentComposer)
            }
        }
    }
}
