/*
 * One class serves two roles, picked by kind, with four untyped slots whose meaning changes with
 * it. For kind 4, first is the SettingsState and second to fourth are the row click handlers. For
 * any other kind, first is the clipboard, second a coroutine scope, third the snackbar host and
 * fourth the context.
 */
package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.settings.OpenTelegram
import app.settings.ShareLogs
import app.ui.screens.DashboardComposables
import app.vpn.connection.SettingsState
import com.dogwifhat.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import options.SettingsOption

/**
 * The settings screen's two lambdas, chosen by kind: 4 fills its list with the DNS, protocol and
 * logs rows; 5 carries out its effects (share logs to the clipboard with a snackbar, open Telegram).
 */
class SettingsLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        if (kind == 4) {
            val state = first as SettingsState
            (argument as LazyListScope).items(SettingsOption.entries.size) { index ->
                val option = SettingsOption.entries[index]
                // The DNS and protocol rows show the selected item's name, or no subtitle when
                // none is selected.
                val subtitle = when (option) {
                    SettingsOption.Dns -> state.selectedDns?.name
                    SettingsOption.Protocol -> state.selectedProtocol?.name
                    SettingsOption.Logs -> null
                }
                // Handlers are matched by position, so second, third and fourth must follow the
                // Dns, Protocol, Logs order. A fourth option would index past this three-item
                // list.
                val onClick = listOf(second, third, fourth)[index] as () -> Unit
                DashboardComposables.SettingsRow(stringResource(with(DashboardComposables) { option.titleRes() }), subtitle = subtitle, onClick = onClick)
            }
            // Returning keeps kind 4 out of the effect branch below, where fourth would be cast to
            // Context.
            return
        }
        val context = fourth as Context
        // Effects other than ShareLogs and OpenTelegram fall through and do nothing.
        when (argument) {
            is ShareLogs -> {
                (first as ClipboardManager).setText(AnnotatedString(argument.text))
                (second as CoroutineScope).launch { (third as SnackbarHostState).showSnackbar(context.getString(R.string.logs_copied)) }
            }
            // The new-task flag lets the activity start from a context that need not be an
            // Activity.
            OpenTelegram -> context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.link_telegram))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }
}
