package app.logging

import android.util.Log

/** The tunnel code's log: it records that an operation failed or ran. */
object AppLog {
    /**
     * One tag for both levels, so a logcat filter on it shows every tunnel log.
     */
    private const val TAG = "WireGuard"

    fun error() {
        Log.e(TAG, "Tunnel operation failed")
    }

    fun debug() {
        Log.d(TAG, "Tunnel operation")
    }
}
