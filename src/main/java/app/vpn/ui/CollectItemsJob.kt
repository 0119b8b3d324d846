/*
 * Feeds a source's interactions to a forwarder with the rings and this scope.
 */
package app.vpn.ui

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectRingsInto(
    interactionSource: MutableInteractionSource,
    rings: Rectangle,
) {
    // New per call, so each collection starts empty.
    val collector = ArrayList<Interaction>()
    interactionSource.interactions.collect(InteractionForwarder(collector, this, rings, 1))
}
