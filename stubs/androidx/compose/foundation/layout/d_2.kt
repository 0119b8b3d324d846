// Stand-in: Compose's Modifier.size(dp), as the shrinker named it.
@file:JvmName("d_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Stand-in: Compose's Modifier.size(dp), as the shrinker named it. */
fun f(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
