package app.vpn.connection

import co.talrilio.vpn.based.network.model.Protocol

/** The settings screen: the DNS services and protocols offered, the chosen ones and the open dialog. */
data class SettingsState(
    val selectedDns: DnsServer?,
    val dnsServers: List<DnsServer>,
    val isDnsDialogVisible: Boolean,
    val selectedProtocol: Protocol?,
    val protocols: List<Protocol>,
    val isProtocolDialogVisible: Boolean,
    val appVersion: String,
)
