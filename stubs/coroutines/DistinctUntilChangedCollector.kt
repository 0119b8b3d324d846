package coroutines

import app.state.V2RayContinuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in: kotlinx's distinctUntilChanged collector: passes a value on unless it is equivalent to
 * the previous one; [previous] holds that one.
 */
class DistinctUntilChangedCollector(
    private val previous: V2RayContinuation,
    private val downstream: FlowCollector<Any?>,
    private val areEquivalent: (Any?, Any?) -> Any?,
) : FlowCollector<Any?> {
    private var first = true

    override suspend fun emit(value: Any?) {
        if (first || areEquivalent(previous.element, value) != true) {
            first = false
            previous.element = value
            downstream.emit(value)
        }
    }
}
