// Stand-in: Material's button colours with packed colours.
@file:JvmName("ButtonStyles")

package material

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Stand-in: Material's ButtonDefaults.buttonColors(container, content) with packed colours; disabled is the same at 38 %. */
@Suppress("UNUSED_PARAMETER")
fun colors(container: Long, content: Long, composer: Composer): ButtonColors {
    val containerColor = Color(container.toULong())
    val contentColor = Color(content.toULong())
    // Disabled colours are derived from the given ones here; Material 3 uses onSurface at 12 % and
    // 38 %.
    return ButtonColors(containerColor, contentColor, containerColor.copy(alpha = 0.38f), contentColor.copy(alpha = 0.38f))
}
