package app.data

import app.tunnel.config.NaturalOrderComparator
import app.tunnel.config.TunnelDraft
import java.util.Collections

/** The loaded tunnels, sorted by name in natural order, and the one last brought up. */
class TunnelRegistry {
    val drafts = TunnelList()
    var pending: TunnelDraft? = null
}

/** Tunnel drafts kept sorted by name; iteration runs over a snapshot. */
class TunnelList : Iterable<TunnelDraft> {
    private val items = ArrayList<TunnelDraft>()
    val comparator: Comparator<String> = NaturalOrderComparator.INSTANCE

    val keys: List<String>
        @Synchronized get() = items.map { it.serverId }

    val size: Int
        @Synchronized get() = items.size

    @Synchronized
    fun isEmpty() = items.isEmpty()

    @Synchronized
    fun insert(draft: TunnelDraft) {
        // keys is rebuilt on each call, so an insert copies every name before searching.
        val index = Collections.binarySearch(keys, draft.serverId, comparator)
        // When absent, binarySearch answers -(insertion point) - 1: -3 becomes index 2. An equal
        // name goes in before the existing one, so both are kept.
        items.add(if (index < 0) -index - 1 else index, draft)
    }

    @Synchronized
    fun getByKey(key: String): TunnelDraft? = items.firstOrNull { it.serverId == key }

    @Synchronized
    fun removeItem(draft: TunnelDraft) = items.remove(draft)

    /**
     * Iterates a copy, so the list may change while a caller loops over it.
     */
    @Synchronized
    override fun iterator(): Iterator<TunnelDraft> = ArrayList(items).iterator()
}
