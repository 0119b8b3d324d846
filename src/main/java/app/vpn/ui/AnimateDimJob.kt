/*
 * Animates a content dim value toward 1 when visible.
 */
package app.vpn.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun animateDimForContent(
    dim: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    spec: AnimationSpec<Float>,
) {
    // When not visible it stops at 0.8 rather than 0.
    val target = if (visible) 1f else 0.8f
    dim.animateTo(target, spec)
}
