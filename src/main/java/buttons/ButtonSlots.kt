package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The label of the lists' retry button. */
object PrimaryButtonSlots {
    @JvmField
    val content: @Composable RowScope.() -> Unit = { Text(stringResource(2131558446)) }
}

/** The label of a back button. */
object SecondaryButtonSlots {
    /**
     * The platform's cancel string follows the device language.
     */
    @JvmField
    val content: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
}
