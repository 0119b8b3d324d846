package app.backend

import app.config.WgConfig
import app.tunnel.config.TunnelDraft
import java.util.regex.Pattern

/** A tunnel's state in the backend that raises the interfaces; TOGGLE asks for the other state. */
enum class ServiceState { DOWN, TOGGLE, UP }

/** The backend that raises and lowers tunnel interfaces. */
interface StateListener {
    /** Moves [tunnel] to [state] with [config] and answers the state it reached. */
    fun onStateChanged(state: ServiceState, tunnel: TunnelDraft, config: WgConfig?): ServiceState

    /** The names of the tunnels that are up. */
    fun runningNames(): Collection<String>?
}

/**
 * Use with matcher().matches(); find() would also accept a longer name that contains a valid run.
 */
object TunnelNames {
    /** The names an interface may have: 1 to 15 letters, digits and _=+.- characters. */
    @JvmField
    val PATTERN: Pattern = Pattern.compile("[a-zA-Z0-9_=+.-]{1,15}")
}
