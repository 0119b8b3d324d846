package effects

/** Stand-in for the Compose runtime's side effect: code to run once changes are applied. */
fun interface SideEffectRecord {
    fun invoke()
}
