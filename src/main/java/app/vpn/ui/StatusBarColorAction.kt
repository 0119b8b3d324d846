/*
 * Runs one of four actions chosen by kind on untyped left and right values, which each branch
 * casts to what it expects.
 */
package app.vpn.ui

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind selects which of the callbacks this instance runs.
internal class StatusBarColorAction(
    private val bool: Boolean,
    private val left: Any,
    private val right: Any,
    private val kind: Int,
) : () -> Unit {

    /**
     * Same as the primary constructor with bool moved after the pair.
     */
    constructor(left: Any, right: Any, bool: Boolean, kind: Int) : this(bool, left, right, kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                if (bool) {
                    val drawerState = left as DrawerState
                    // Closes only if the swipe state accepts Closed; launching in the given scope
                    // lets invoke return at once.
                    if (drawerState.swipeState.confirmValueChange(DrawerValue.Closed)) {
                        (right as CoroutineScope).launch { closeDrawer(drawerState) }
                    }
                }
            }
            1 -> {
                if (bool) {
                    val registry = left as KeyRegistry
                    val key = right as String
                    registry.remove(key)
                }
            }
            // Runs whatever bool is.
            2 -> {
                (left as StateOwner).dispose(right as OwnedState)
            }
            else -> {
                // Kinds besides 0 to 2 land here; the view's context must be an Activity, and bool
                // true sets light status-bar appearance.
                val view = left as View
                val colors = right as ColorScheme
                val window = (view.context as Activity).window
                window.statusBarColor = colors.primary.toArgb()
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = bool
            }
        }
    }
}
