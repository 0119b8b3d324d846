/*
 * Keeps log entries in memory: logError stamps each connection error with the current wall-clock
 * time and appends it to the list.
 */
package app.store;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogsStorage {
    public final SimpleDateFormat dateFormat;
    public final CopyOnWriteArrayList listeners;

    public LogsStorage() {
        // CopyOnWriteArrayList lets readers iterate over a snapshot while entries are appended
        // from other threads.
        this.listeners = new CopyOnWriteArrayList();
        this.dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss Z", Locale.getDefault());
    }

    /** Keeps a connection error with the time it happened. */
    public final void logError(app.vpn.connection.ConnectError error) {
        // The time is in milliseconds since the epoch.
        this.listeners.add(new LogEntity(System.currentTimeMillis(), error.message()));
    }
}
