package connectbutton

/** What the big connect button shows. */
enum class ConnectButtonState { Connected, Connecting, Disconnected, Disconnecting }
