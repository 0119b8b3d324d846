package app.config

import java.io.InputStream

/**
 * A WireGuard configuration file as read: the [Interface] section's entries and one entry map per
 * [Peer] section, keys as written.
 */
class WgConfig(val interfaceSection: Map<String, String>, val peers: List<Map<String, String>>) {
    companion object {
        /** Reads wg-quick text; comments and blank lines are skipped, an entry outside a section is an error. */
        @JvmStatic
        fun parse(stream: InputStream): WgConfig {
            val interfaceSection = LinkedHashMap<String, String>()
            val peers = ArrayList<MutableMap<String, String>>()
            var section: MutableMap<String, String>? = null
            // Text after '#' is cut before trimming, so no value can contain '#'.
            stream.bufferedReader().forEachLine { raw ->
                val line = raw.substringBefore('#').trim()
                when {
                    line.isEmpty() -> {}
                    // A repeated [Interface] section fills the same map; a later key overwrites an
                    // earlier one.
                    line.equals("[Interface]", ignoreCase = true) -> section = interfaceSection
                    // Each [Peer] opens a new map, so peers keep their order in the file.
                    line.equals("[Peer]", ignoreCase = true) -> section = LinkedHashMap<String, String>().also { peers.add(it) }
                    '=' in line -> {
                        val target = section ?: throw IllegalArgumentException("Entry outside a section: $line")
                        // Split at the first '=': "PublicKey = abc=" gives key PublicKey and value
                        // "abc=".
                        target[line.substringBefore('=').trim()] = line.substringAfter('=').trim()
                    }
                    else -> throw IllegalArgumentException("Not a config line: $line")
                }
            }
            // A file with only [Peer] sections, or an empty [Interface], fails here.
            require(interfaceSection.isNotEmpty()) { "No [Interface] section" }
            return WgConfig(interfaceSection, peers)
        }
    }
}
