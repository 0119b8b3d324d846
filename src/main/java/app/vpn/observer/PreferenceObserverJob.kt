package app.vpn.observer

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun <T> ProducerScope<T>.runPreferenceObserver(
    input: PreferenceInput<T>,
) {
    val listener = PreferenceListener(input, this)

    // Registering before the first read means a change made in between is still delivered.
    input.prefs.registerOnSharedPreferenceChangeListener(listener)
    trySend(input.readValueFromPreferences())

    // Suspends until the channel closes, then unregisters the listener.
    awaitClose { input.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
}
