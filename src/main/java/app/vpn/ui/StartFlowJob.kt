/*
 * Collects a source's interactions into a snapshot list via an interaction collector.
 */
package app.vpn.ui

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

internal suspend fun startAndCollect(
    interactionSource: MutableInteractionSource,
    interactions: SnapshotStateList<Interaction>,
) {
    // Returns only if the interactions flow completes.
    interactionSource.interactions.collect(InteractionCollector(interactions, 0))
}
