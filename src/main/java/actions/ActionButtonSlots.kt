/*
 * Holds the button contents the dialogs share; each one shows the platform's own localized label.
 */
package actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The labels of the dialogs' confirm and dismiss buttons. */
object ActionButtonSlots {
    @JvmField
    val confirm: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }

    @JvmField
    val dismiss: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
}
