/*
 * Stand-ins for Material 3 internals (drawer swipe state, button and FAB elevation animation,
 * disposal registries) that the app's UI jobs use and that Material keeps internal.
 */

package app.vpn.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

typealias DrawerValue = androidx.compose.material3.DrawerValue

/** A drawer and its swipe state; the drawer is [width] wide when open. */
class DrawerState(initialValue: DrawerValue, width: Float = 300f, confirmValueChange: (DrawerValue) -> Boolean = { true }) {
    val swipeState = SwipeState(initialValue, width, confirmValueChange)
}

/** The drawer's offset (0 open, -width closed), its settled value and the last drag velocity. */
class SwipeState(initialValue: DrawerValue, private val width: Float, val confirmValueChange: (DrawerValue) -> Boolean) {
    var currentValue by mutableStateOf(initialValue)
        private set
    val velocity = AtomicReference(0f)
    val offset = Animatable(offsetOf(initialValue))

    /**
     * Width is fixed, unlike Material 3, which measures the drawer.
     */
    private fun offsetOf(value: DrawerValue) = if (value == DrawerValue.Open) 0f else -width

    suspend fun animateTo(target: DrawerValue, initialVelocity: Float) {
        offset.animateTo(offsetOf(target), initialVelocity = initialVelocity)
        currentValue = target
        velocity.set(0f)
    }
}

/** Keys registered for saving state; a key is removed when its holder leaves. */
class KeyRegistry(keys: Collection<String>) {
    val keys: MutableSet<String> = keys.toMutableSet()

    fun remove(key: String) = keys.remove(key)
}

/** A state that its owner disposes. */
class OwnedState {
    var disposed = false
}

class StateOwner(val owned: MutableSet<OwnedState>) {
    fun dispose(state: OwnedState) {
        owned.remove(state)
        state.disposed = true
    }
}

/** The elevations of a button: pressed ([start]), hovered ([middle]) and focused ([end]). */
data class SwipeAnchors(val start: Dp, val middle: Dp, val end: Dp)

/** Animates the elevation to [target]: quickly into an interaction, more slowly out of a press. */
suspend fun Animatable<Dp, AnimationVector1D>.animateWith(target: Dp, from: Interaction?, to: Interaction?) {
    val duration = when {
        to != null -> 90
        from is PressInteraction.Press -> 150
        else -> 120
    }
    animateTo(target, tween(duration))
}

/** Keeps [interactions] to the press, hover and focus interactions that have not ended. */
class InteractionCollector(private val interactions: SnapshotStateList<Interaction>, private val kind: Int) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) = track(interactions, value)
}

internal fun track(interactions: MutableList<Interaction>, value: Interaction) {
    when (value) {
        is PressInteraction.Press, is HoverInteraction.Enter, is FocusInteraction.Focus -> interactions.add(value)
        is PressInteraction.Release -> interactions.remove(value.press)
        is PressInteraction.Cancel -> interactions.remove(value.press)
        is HoverInteraction.Exit -> interactions.remove(value.enter)
        is FocusInteraction.Unfocus -> interactions.remove(value.focus)
    }
}

/** A floating button's elevations (default [left], pressed [top], hovered [right], focused [bottom]) and its animated elevation. */
class Rectangle(var left: Dp, var top: Dp, var right: Dp, var bottom: Dp) {
    val elevation = Animatable(left, Dp.VectorConverter)
    private var interaction: Interaction? = null

    private fun target(interaction: Interaction?) = when (interaction) {
        is PressInteraction.Press -> top
        is HoverInteraction.Enter -> right
        is FocusInteraction.Focus -> bottom
        else -> left
    }

    /** Jumps to the elevation of the current interaction, for changed elevations. */
    suspend fun update() = elevation.snapTo(target(interaction))

    /** Animates to the elevation of [to], the newest interaction (null: none). */
    suspend fun handleInteraction(to: Interaction?) {
        val from = interaction
        interaction = to
        elevation.animateWith(target(to), from, to)
    }
}

/** A floating button's four elevations. */
data class Rect(val left: Dp, val top: Dp, val right: Dp, val bottom: Dp)

/** Tracks the interactions and animates [rings] to the newest one in [scope]. */
class InteractionForwarder(
    private val interactions: ArrayList<Interaction>,
    private val scope: CoroutineScope,
    private val rings: Rectangle,
    private val kind: Int,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        track(interactions, value)
        val newest = interactions.lastOrNull()
        scope.launch {
            if (newest != null) rings.applyAnimationProgress(newest) else rings.handleInteraction(null)
        }
    }
}
