package app.cache

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Answers kept per key: a key is loaded once, and again only when a reload is forced. */
class StateFlowHolder<K, V>(private val loader: Loader<K, V>) {
    fun interface Loader<K, V> {
        suspend fun load(key: K): V
    }

    /**
     * One mutex for all keys, so loads run one at a time and two callers never load the same key
     * twice.
     */
    private val mutex = Mutex()
    private val values = MutableStateFlow<Map<K, V>>(emptyMap())
    val state: StateFlow<Map<K, V>> = values

    /** The value for [key], loaded when it is not kept yet or [forceReload] is set; a failed load keeps nothing. */
    suspend fun connect(key: K, forceReload: Boolean): V = mutex.withLock {
        val kept = values.value[key]
        // A null value counts as not kept, so a loader that answers null is called again every
        // time.
        if (kept != null && !forceReload) return kept
        // The map is replaced rather than changed, so state collectors see each new key as a new
        // value.
        loader.load(key).also { values.value = values.value + (key to it) }
    }
}
