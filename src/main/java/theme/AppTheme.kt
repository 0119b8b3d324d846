/*
 * Builds a dark colour scheme with a fixed green primary and the palette's background. After every
 * composition it hands the host view and scheme to a status bar action, then wraps the content in
 * MaterialTheme with white as the default content colour.
 */
package theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import app.vpn.ui.StatusBarColorAction
import theme.Palette

/** The app's dark Material theme; the status bar takes its colour, with light icons. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val colors = darkColorScheme(primary = Color(0xFF2FB36B), onPrimary = Color.White, background = Palette.background, surface = Color(0xFF1E2530))
    val view = LocalView.current
    // In edit mode, the layout preview, there is no window to colour, so the side effect is
    // skipped.
    if (!view.isInEditMode) {
        SideEffect(StatusBarColorAction(view, colors, false, 3))
    }
    MaterialTheme(colorScheme = colors) {
        CompositionLocalProvider(LocalContentColor provides Color.White, content = content)
    }
}
