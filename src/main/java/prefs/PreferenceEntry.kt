/*
 * Lets this package refer to the observer package's preference entry type by name.
 */
package prefs

typealias PreferenceEntry = app.vpn.observer.PreferenceEntry
