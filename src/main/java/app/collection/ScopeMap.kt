package app.collection

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

/**
 * A mapping of [owner] -> [value] that supports one-to-many relationships and removes owners who manage no [value]s.
 */
@Suppress("UNCHECKED_CAST")
internal class ScopeMap<in T : Any, in V : Any> {
    // Nullability-wise, the map has 2 states:
    //  - the entry doesn't exist (the caller has no retained values)
    //  - the entry exists, and its value is one of:
    //    - a unique caller of a retained value
    //    - a set of multiple callers
    private val map = MutableScatterMap<Any, Any>()

    fun add(
        owner: T,
        value: V,
    ) {
        // compute stores whatever the lambda returns, so each branch must return the new entry
        // value.
        map.compute(owner) { _, oldValue ->
            when {
                oldValue == null -> value

                oldValue is MutableScatterSet<*> -> {
                    (oldValue as MutableScatterSet<V>).add(value)
                    oldValue
                }

                // The same instance added twice stays a single value rather than becoming a set.
                oldValue === value -> oldValue

                else ->
                    MutableScatterSet<V>().apply {
                        // A second distinct value turns the single entry into a set holding both.
                        add(oldValue as V)
                        add(value)
                    }
            }
        }
    }

    private fun Any.valueEquals(
        owner: T,
        value: V,
    ) =
        if (this is MutableScatterSet<*>) {
            (this as MutableScatterSet<V>).remove(value).also { removed ->
                if (removed && isEmpty()) {
                    // An emptied set is removed along with its owner, so the map never holds an
                    // empty set.
                    map.remove(owner)
                }
            }
        } else if (this == value) {
            map.remove(owner)
            true
        } else {
            false
        }

    /**
     * @return true if the entry was found and removed
     */
    fun remove(
        owner: T,
        value: V,
    ) = map[owner]?.valueEquals(owner, value) ?: false

    /** Removes [value] from all owners and removes owner entries with no remaining values */
    fun removeValueFromAll(value: V) {
        map.removeIf { _, ownerValue ->
            if (ownerValue is MutableScatterSet<*>) {
                (ownerValue as MutableScatterSet<V>).run {
                    removeIf { it === value }
                    // An owner whose set becomes empty is dropped by the outer removeIf.
                    isEmpty()
                }
            } else {
                ownerValue === value
            }
        }
    }
}
