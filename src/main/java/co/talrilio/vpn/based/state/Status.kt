package co.talrilio.vpn.based.state

/** What a screen shows: its content, a loading state, or an error (with a retry in progress). */
sealed class Status {
    object Data : Status()

    object Loading : Status()

    /**
     * Loaders here set Error(false). Errors with the same flag are equal.
     */
    data class Error(val isLoading: Boolean) : Status()
}
