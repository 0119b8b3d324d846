/*
 * Exercises UI helpers outside any composition. Animatable-based helpers run inside runBlocking
 * with a test frame clock in the context. StatusBarColorAction is built with different targets and
 * a trailing kind number for the drawer, key-registry, state-owner and status-bar cases.
 * Interaction collectors are started on a MutableInteractionSource before presses are emitted.
 * Each coroutine test moves work forward by yielding on runBlocking's single thread, and cancels
 * its endless collectors so runBlocking can return.
 */
package app.vpn.ui

import android.app.Activity
import android.graphics.Color as AndroidColor
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.snap
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiJobsTest {
    /** A frame clock that ticks 16 ms per frame, for animations outside a composition. */
    private object TestClock : MonotonicFrameClock {
        /**
         * Shared by every test in the class because the clock is an object, so frame times keep
         * rising from one test to the next.
         */
        private var now = 0L

        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            // Yielding before each frame lets other coroutines on runBlocking's thread run, so
            // animations and loops that wait with yield advance in turn.
            yield()
            now += 16_000_000L
            return onFrame(now)
        }
    }

    /**
     * Animatable animations look for a MonotonicFrameClock in the coroutine context and throw
     * IllegalStateException without one; passing TestClock to runBlocking supplies it.
     */
    private fun run(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) = runBlocking(TestClock) { block() }

    @Test
    fun alphaAndDimAnimateToTheirTargets() = run {
        val panel = Animatable(0f)
        var finished = false
        // snap() finishes at once, so when the call returns the value is already at its target and
        // the end callback has run.
        animateAlphaForVisibility(panel, true, snap()) { finished = true }
        assertEquals(1f, panel.value)
        assertTrue(finished)
        animateAlphaForVisibility(panel, false, snap()) {}
        assertEquals(0f, panel.value)
        val dim = Animatable(1f)
        animateDimForContent(dim, false, snap())
        assertEquals(0.8f, dim.value)
    }

    @Test
    fun theDrawerClosesWhenAllowedAndTheActionsRunByKind() = run {
        val drawer = DrawerState(DrawerValue.Open)
        drawer.swipeState.velocity.set(-500f)
        StatusBarColorAction(true, drawer, this, 0).invoke()
        // Joining an empty job suspends the test until that job runs, which first gives a turn to
        // coroutines already queued on this thread, such as any the action launched on this scope.
        launch {}.join()
        while (drawer.swipeState.currentValue != DrawerValue.Closed) yield()
        assertEquals(-300f, drawer.swipeState.offset.value)

        val locked = DrawerState(DrawerValue.Open, confirmValueChange = { false })
        StatusBarColorAction(true, locked, this, 0).invoke()
        // One yield gives launched work a turn; the refusing confirmValueChange is expected to
        // keep the drawer Open.
        yield()
        assertEquals(DrawerValue.Open, locked.swipeState.currentValue)

        val registry = KeyRegistry(listOf("a", "b"))
        StatusBarColorAction(false, registry, "a", 1).invoke()
        StatusBarColorAction(true, registry, "b", 1).invoke()
        // The registry started with a and b, and only b is gone: the call with true took b out,
        // and the one with false left a in place.
        assertEquals(setOf("a"), registry.keys)
        val state = OwnedState()
        StatusBarColorAction(false, StateOwner(mutableSetOf(state)), state, 2).invoke()
        assertTrue(state.disposed)
    }

    @Test
    fun theStatusBarTakesThePrimaryColour() {
        // setup() drives the activity through its create, start and resume steps, so it has a
        // window whose status bar can be coloured.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(view)
        StatusBarColorAction(view, lightColorScheme(primary = Color.Red), true, 3).invoke()
        assertEquals(AndroidColor.RED, activity.window.statusBarColor)
        assertTrue(WindowCompat.getInsetsController(activity.window, view).isAppearanceLightStatusBars)
    }

    @Test
    fun buttonInteractionsAreCollectedAndAnimated() = run {
        val source = MutableInteractionSource()
        val pressed = mutableStateListOf<Interaction>()
        // UNDISPATCHED runs the collector up to its first suspension before launch returns, so it
        // is subscribed before the press is emitted. MutableInteractionSource keeps no replay, so
        // an earlier emission would be lost.
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { startAndCollect(source, pressed) }
        val press = PressInteraction.Press(Offset.Zero)
        source.emit(press)
        yield()
        assertEquals(listOf<Interaction>(press), pressed.toList())
        // The release names its press, and the collector is expected to drop that press from the
        // list.
        source.emit(PressInteraction.Release(press))
        yield()
        assertTrue(pressed.isEmpty())
        // collect never finishes on its own and runBlocking waits for its children, so without
        // this cancel the test would hang.
        collecting.cancel()

        val elevation = Animatable(0.dp, Dp.VectorConverter)
        val anchors = SwipeAnchors(8.dp, 4.dp, 6.dp)
        // Both with no interaction and with a press, the value is expected to end at the target
        // passed first.
        elevation.runSwipeAnimation(2.dp, false, anchors, null)
        assertEquals(2.dp, elevation.value)
        elevation.runSwipeAnimation(8.dp, true, anchors, press)
        assertEquals(8.dp, elevation.value)
    }

    @Test
    fun theFloatingButtonFollowsItsInteractionsAndBounds() = run {
        val source = MutableInteractionSource()
        val rings = Rectangle(2.dp, 8.dp, 4.dp, 6.dp)
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { collectRingsInto(source, rings) }
        val press = PressInteraction.Press(Offset.Zero)
        source.emit(press)
        // The press animates over TestClock frames, so the test yields until the elevation reaches
        // 8.dp, the second value given to Rectangle.
        while (rings.elevation.value != 8.dp) yield()
        rings.updateBoundsFrom(Rect(3.dp, 12.dp, 5.dp, 7.dp))
        // Checked without yielding: while pressed, the new bounds move the elevation at once to
        // their second value, 12.dp.
        assertEquals(12.dp, rings.elevation.value)
        source.emit(PressInteraction.Release(press))
        // After the release the elevation settles on 3.dp, the new first value, and no animation
        // is left running.
        while (rings.elevation.value != 3.dp) yield()
        assertFalse(rings.elevation.isRunning)
        collecting.cancel()
    }
}
