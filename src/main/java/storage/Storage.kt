/*
 * Gives this package short names for two types of the app's store package.
 */
package storage

typealias ProtocolStorage = app.store.ProtocolStorage
typealias ConnectParams = app.store.ConnectParams
