package app.lambdas

import app.store.LogEntity
import app.store.LogsStorage
import app.vpn.connection.DnsServer
import app.vpn.connection.SettingsState
import co.talrilio.vpn.based.network.model.Protocol
import java.util.Date

/**
 * Settings functions that carry a value. Kind 10 writes one log entry with the time in the
 * storage's format; 13 selects a DNS service and 14 a protocol, closing their dialog.
 */
class Callback(private val kind: Int, private val value: Any?) : (Any?) -> Any? {
    /**
     * Any kind other than 10 and 13 is treated as 14.
     */
    override fun invoke(argument: Any?): Any? = when (kind) {
        // Output: the formatted time, a newline, then the message.
        10 -> (argument as LogEntity).let { (value as LogsStorage).dateFormat.format(Date(it.time)) + "\n" + it.message }
        13 -> (argument as SettingsState).copy(selectedDns = value as DnsServer, isDnsDialogVisible = false)
        else -> (argument as SettingsState).copy(selectedProtocol = value as Protocol, isProtocolDialogVisible = false)
    }
}
