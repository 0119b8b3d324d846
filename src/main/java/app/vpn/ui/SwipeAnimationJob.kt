/*
 * Moves a Dp animatable to a target by snapping or animating, choosing a start interaction from
 * the anchor it was heading to.
 */
package app.vpn.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

internal suspend fun Animatable<Dp, AnimationVector1D>.runSwipeAnimation(
    target: Dp,
    animate: Boolean,
    anchors: SwipeAnchors,
    onCancel: Interaction?,
) {
    // Unchanged target returns early, so a repeated call won't restart a running animation.
    if (targetValue == target) return
    if (!animate) {
        snapTo(target)
    } else {
        // Reads targetValue, not value, so an unfinished move counts from its anchor; off-anchor
        // targets yield null.
        val from = targetValue
        // The interaction that led to the current value decides how the animation starts.
        val decayDirection =
            when (from) {
                anchors.start -> PressInteraction.Press(Offset.Zero)
                anchors.middle -> HoverInteraction.Enter()
                anchors.end -> FocusInteraction.Focus()
                else -> null
            }
        animateWith(target, decayDirection, onCancel)
    }
}
