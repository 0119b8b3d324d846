// Stand-in: Compose's Modifier.size(dp), whose compiled name Java cannot call.
@file:JvmName("Sizes")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
