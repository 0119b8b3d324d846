package app.settings

import app.vpn.connection.DnsServer
import app.vpn.connection.SettingsState
import co.talrilio.vpn.based.network.model.Protocol
import co.talrilio.vpn.based.viewModel.settings.SettingsScreenViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens the community's Telegram link. */
object OpenTelegram

/** Puts the logs on the clipboard and says so. */
class ShareLogs(val text: String)

object SettingsStateReducer {
    /**
     * These reducers only show or hide a dialog; the chosen DNS service and protocol stay as they
     * are.
     */
    @JvmField
    val SHOW_DNS_DIALOG: (SettingsState) -> SettingsState = { it.copy(isDnsDialogVisible = true) }

    @JvmField
    val HIDE_DNS_DIALOG: (SettingsState) -> SettingsState = { it.copy(isDnsDialogVisible = false) }

    @JvmField
    val SHOW_PROTOCOL_DIALOG: (SettingsState) -> SettingsState = { it.copy(isProtocolDialogVisible = true) }

    @JvmField
    val HIDE_PROTOCOL_DIALOG: (SettingsState) -> SettingsState = { it.copy(isProtocolDialogVisible = false) }
}

/** Saves the chosen DNS service to both tunnels. */
class DnsSelectionCoroutine(
    private val viewModel: SettingsScreenViewModel,
    private val dns: DnsServer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the DNS service is saved; closing the dialog is a separate state change
     * (Callback kind 13).
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.dnsSettingsStore.saveDnsServer(dns)
}

/** Stores the chosen protocol, which the next connect asks for. */
class ProtocolSelectionCoroutine(
    private val viewModel: SettingsScreenViewModel,
    private val protocol: Protocol,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Stores the protocol's strValue, not the enum, so it is read back as a string.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.appStorage.selectedProtocol.binding.set(protocol.strValue)
}
