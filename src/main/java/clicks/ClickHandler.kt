package clicks

/** A list row's tap (kinds 17 city, 18 country): hands its item to the screen's click function. */
class ClickHandler(private val onClick: (Any?) -> Any?, private val kind: Int, private val item: Any?) : () -> Unit {
    /**
     * The item is passed on as given, null included. The result of onClick is dropped.
     */
    override fun invoke() {
        onClick(item)
    }
}
