/*
 * Copies a rect's edges onto the rectangle, then calls update.
 */
package app.vpn.ui

internal suspend fun Rectangle.updateBoundsFrom(anchor: Rect) {
    left = anchor.left
    top = anchor.top
    right = anchor.right
    bottom = anchor.bottom
    update()
}
