/*
 * Animates a drawer closed, starting from its current swipe velocity.
 */
package app.vpn.ui

internal suspend fun closeDrawer(state: DrawerState) {
    val swipeState = state.swipeState
    swipeState.animateTo(DrawerValue.Closed, swipeState.velocity.get())
}
