package theme

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/** The system bars' side effect (kind 2): transparent bars with dark or light icons. */
class SystemBarsEffect(val kind: Int, private val controller: SystemUiController, private val darkIcons: Boolean) : () -> Unit {
    override fun invoke() = controller.setSystemBarsColor(Color.Transparent, darkIcons)
}
