/*
 * A button's style, primary or secondary, and its three sizes.
 */
package buttons

enum class ButtonType { Primary, Secondary }

enum class ButtonSize { S, M, L }
