/*
 * Holds the settings screen's state. At creation it fills in the stored DNS service and protocol.
 * Each row, dialog button and link is forwarded as a numbered action: kinds 11 to 16 for clicks,
 * and 3 and 4 for the two selections.
 */
package co.talrilio.vpn.based.viewModel.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ClickAction
import app.store.LogsStorage
import app.store.ProtocolStorage
import app.vpn.connection.DnsServer
import app.vpn.connection.DnsSettingsStore
import app.vpn.connection.SettingsState
import app.vpn.repository.ViewModelFunction
import co.talrilio.vpn.based.network.model.Protocol
import kotlinx.coroutines.launch
import state.StateHolder

/** DNS, protocol, logs and the community link; opens on the stored DNS service and protocol. */
class SettingsScreenViewModel(
    @JvmField val stateHolder: StateHolder<SettingsState>,
    @JvmField val dnsSettingsStore: DnsSettingsStore,
    @JvmField val appStorage: ProtocolStorage,
    @JvmField val logsStorage: LogsStorage,
) : ViewModel() {
    @JvmField
    val store = stateHolder

    init {
        viewModelScope.launch {
            // The DNS lookup suspends, so both values reach the state in one update, only after it
            // returns.
            val dns = dnsSettingsStore.findSelectedServer()
            stateHolder.update { it.copy(selectedDns = dns, selectedProtocol = appStorage.getSelectedProtocol()) }
        }
    }

    fun onDnsRowClick() { ClickAction(11, this).invoke() }

    fun onDnsDialogDismissClick() { ClickAction(12, this).invoke() }

    fun onTelegramClick() { ClickAction(13, this).invoke() }

    fun onProtocolRowClick() { ClickAction(14, this).invoke() }

    fun onProtocolDialogDismissClick() { ClickAction(15, this).invoke() }

    fun onLogsRowClick() { ClickAction(16, this).invoke() }

    /**
     * Takes Any? to fit the dialogs' confirm callback; a null or a value of another type throws on
     * the cast.
     */
    fun onDnsDialogConfirmClick(dns: Any?) = onDnsSelected(dns as DnsServer)

    fun onDnsSelected(dns: DnsServer) {
        ViewModelFunction(3, this).invoke(dns)
    }

    /**
     * Same cast as the DNS confirm: a value that is not a Protocol throws.
     */
    fun onProtocolDialogConfirmClick(protocol: Any?) = onProtocolSelected(protocol as Protocol)

    fun onProtocolSelected(protocol: Protocol) {
        ViewModelFunction(4, this).invoke(protocol)
    }
}
