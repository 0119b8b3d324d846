package options

/** The rows of the settings screen, in order. */
enum class SettingsOption { Dns, Protocol, Logs }
