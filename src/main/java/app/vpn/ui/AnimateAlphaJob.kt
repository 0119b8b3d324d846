/*
 * Fades a panel to shown or hidden, then runs a callback.
 */
package app.vpn.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun animateAlphaForVisibility(
    panel: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    spec: AnimationSpec<Float>,
    onFinished: () -> Unit,
) {
    val target = if (visible) 1f else 0f
    panel.animateTo(target, spec)
    // Skipped if animateTo is cancelled, since it then throws.
    onFinished()
}
