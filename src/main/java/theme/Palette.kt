package theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The app's colours: a dark background, green for connect, red for disconnect, white text. */
object Palette {
    val background = Color(0xFF14181F)
    val backgroundBrush: Brush = Brush.verticalGradient(listOf(Color(0xFF1E2530), background))
    val primaryBrush: Brush = Brush.horizontalGradient(listOf(Color(0xFF2FB36B), Color(0xFF1E8C53)))
    val secondaryBrush: Brush = Brush.horizontalGradient(listOf(Color(0xFFD64545), Color(0xFFA83232)))
    val iconTint = Color.White

    @JvmField
    val primary: Long = Color(0xFF2FB36B).value.toLong()

    @JvmField
    val onPrimary: Long = Color.White.value.toLong()
}

/** The palette as the Java screens read it: packed colours. */
object AppColors {
    @JvmField
    val iconTint: Long = Palette.iconTint.value.toLong()
}
