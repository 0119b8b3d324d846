// Stand-in: Material's Icon with a packed tint.
@file:JvmName("IconWidgets")

package widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Stand-in: Material's Icon(painter, description, modifier, tint) with the tint as a packed colour; hands on to it. */
@Composable
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = Color.Unspecified.value.toLong()) {
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}
