/*
 * Streams a preference binding's values into a channel until the channel closes.
 */
package app.vpn.observer

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun <T> ProducerScope<T>.runPreferenceObserver(
    input: PreferenceBinding<T>,
) {
    val listener = PreferenceListener(input, this)

    input.preferences.registerOnSharedPreferenceChangeListener(listener)
    // Emits the current value right away, before any change.
    trySend(input.get())

    awaitClose { input.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
