package E

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Stand-in: Compose's Brush.horizontalGradient(colours), as the shrinker named it; hands on to it. */
object l_2 {
    @JvmStatic
    fun c(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
