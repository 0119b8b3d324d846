/*
 * Passes one interaction to the rectangle's own interaction handler.
 */
package app.vpn.ui

import androidx.compose.foundation.interaction.Interaction

internal suspend fun Rectangle.applyAnimationProgress(
    interaction: Interaction,
) {
    handleInteraction(interaction)
}
