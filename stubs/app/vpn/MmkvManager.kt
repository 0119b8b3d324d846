package app.vpn

import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for V2RayNG's MMKV stores (MMKV's native library does not load here): in-memory
 * key-value stores under the same names.
 */
class MmkvStore {
    /**
     * Kept in memory only, unlike MMKV's files.
     */
    private val values = ConcurrentHashMap<String, String>()

    fun encode(key: String, value: String): Boolean {
        values[key] = value
        return true
    }

    fun decodeString(key: String): String? = values[key]

    fun decodeBool(key: String): Boolean = values[key].toBoolean()
}

object MmkvManager {
    val configStorage = lazy { MmkvStore() }
    val settingsStorage = lazy { MmkvStore() }

    fun initialize() {
        configStorage.value
        settingsStorage.value
    }
}

object PreferenceStore {
    val storage = lazy { MmkvStore() }
}
