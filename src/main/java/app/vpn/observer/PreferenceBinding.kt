package app.vpn.observer

import prefs.BooleanPreference

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** How one kind of value is read from and written to SharedPreferences; null means absent. */
interface PreferenceSerializer<T> {
    fun get(preferences: SharedPreferences, key: String): T

    fun put(editor: SharedPreferences.Editor, key: String, value: T)
}

object StringSerializer : PreferenceSerializer<String?> {
    override fun get(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)

    override fun put(editor: SharedPreferences.Editor, key: String, value: String?) {
        editor.putString(key, value)
    }
}

object BooleanSerializer : PreferenceSerializer<Boolean?> {
    /**
     * contains() is checked first, so a missing key reads as null and never as getBoolean's
     * default of false.
     */
    override fun get(preferences: SharedPreferences, key: String): Boolean? =
        if (preferences.contains(key)) preferences.getBoolean(key, false) else null

    override fun put(editor: SharedPreferences.Editor, key: String, value: Boolean?) {
        // Removing the key for null keeps get() returning null for it, rather than false.
        if (value == null) editor.remove(key) else editor.putBoolean(key, value)
    }
}

object StringSetSerializer : PreferenceSerializer<Set<String>?> {
    /**
     * toSet gives the caller its own set, apart from the one SharedPreferences hands out.
     */
    override fun get(preferences: SharedPreferences, key: String): Set<String>? = preferences.getStringSet(key, null)?.toSet()

    override fun put(editor: SharedPreferences.Editor, key: String, value: Set<String>?) {
        editor.putStringSet(key, value)
    }
}

/** One stored value: read, written, and observed as a flow that starts with the current value. */
class PreferenceBinding<T>(
    @JvmField val preferences: SharedPreferences,
    @JvmField val key: String,
    @JvmField val serializer: PreferenceSerializer<T>,
) {
    fun get(): T = serializer.get(preferences, key)

    fun set(value: T) {
        // commit blocks the calling thread until the write is stored.
        preferences.edit().also { serializer.put(it, key, value) }.commit()
    }

    fun flow(): Flow<T> = callbackFlow { runPreferenceObserver(this@PreferenceBinding) }
}

/** Sends a binding's value to the flow whenever its key changes. */
class PreferenceListener<T>(
    private val input: PreferenceBinding<T>,
    private val producer: ProducerScope<T>,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // Changes to other keys send nothing. A null key never matches. trySend does not suspend;
        // a value the channel cannot take is not sent.
        if (key == input.key) producer.trySend(input.get())
    }
}

/**
 * A stored text value under [key] of [prefs]; with no key it stands for the whole preferences file,
 * which holds the flag of a finished intro.
 */
class PreferenceEntry @JvmOverloads constructor(prefs: SharedPreferences, key: String = "") {
    @JvmField
    val binding = PreferenceBinding(prefs, key, StringSerializer)

    @JvmField
    val preferences = prefs

    @JvmField
    val key = key

    @JvmField
    val writer = PreferenceWriter

    /**
     * Only an entry with no key gets this flag. The nested entry has a key, so it builds no flag
     * of its own and the construction stops there.
     */
    @JvmField
    val introCompleted: BooleanPreference? = if (key.isEmpty()) BooleanPreference(PreferenceEntry(prefs, "intro_completed")) else null
}

/** Writes a value of any stored kind into an editor. */
object PreferenceWriter {
    fun write(editor: SharedPreferences.Editor, key: String, value: Any?) {
        // A null value goes to putString and so removes the key. Any value other than a Boolean or
        // String throws ClassCastException.
        when (value) {
            is Boolean -> BooleanSerializer.put(editor, key, value)
            else -> StringSerializer.put(editor, key, value as String?)
        }
    }
}
