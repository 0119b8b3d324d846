// Stand-in: Material's Divider with a packed colour.
@file:JvmName("Dividers")

package shared

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.ComposerImpl

/** Stand-in: Material's Divider(modifier, thickness, colour) with a packed colour; hands on to it. */
@Suppress("UNCHECKED_CAST")
fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: ComposerImpl, changed: Int, defaults: Int) {
    // A set colour bit (4) is ignored here; Material falls back to DividerDefaults.color.
    val content: @Composable () -> Unit = {
        HorizontalDivider(modifier ?: Modifier, if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp, Color(color.toULong()))
    }
    (content as (Composer, Int) -> Unit).invoke(composer.a, 0)
}
