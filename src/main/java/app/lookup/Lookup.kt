package app.lookup

/** A value looked up by key. */
fun interface Lookup {
    /**
     * Takes any key, null included.
     */
    fun get(key: Any?): Any?
}
