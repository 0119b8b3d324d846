package app.flow

import app.lookup.Lookup
import app.store.ConnectParams
import app.store.ProtocolStorage
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector between a stored value's flow and its reader, by kind: 1 turns the selected city's
 * JSON into the city (null when none is stored), 2 looks each value up.
 */
class KindedCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
    private val argument: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = invoke(value)

    suspend fun invoke(value: Any?) {
        // Any kind but 1 is a lookup; argument must be of the type its kind expects, or the cast
        // throws.
        val mapped = if (kind == 1) {
            (value as String?)?.let { (argument as ProtocolStorage).gson.fromJson(it, ConnectParams::class.java) }
        } else {
            (argument as Lookup).get(value)
        }
        // A null stored value for kind 1 is emitted as null without parsing.
        downstream.emit(mapped)
    }
}
