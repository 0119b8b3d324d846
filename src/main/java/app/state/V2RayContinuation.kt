package app.state

/** The previous value a distinct flow compares the next one with. */
class V2RayContinuation {
    /**
     * Starts null and holds the last value passed on.
     */
    @JvmField
    var element: Any? = null
}
