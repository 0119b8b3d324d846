/*
 * Value object for one log line: a message plus the time it was recorded. Two entries are equal
 * only when both fields match.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;


public final class LogEntity {
    public final long time;

    public final String message;

    public LogEntity(long time, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.time = time;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEntity logEntity)) {
            return false;
        }
        if (this.time != logEntity.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, logEntity.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, time 1 has Long.hashCode 1, so the hash is the message's hash plus 31.
        return this.message.hashCode() + (Long.hashCode(this.time) * 31);
    }

    @Override
    public final String toString() {
        return "LogEntity(time=" + this.time + ", message=" + this.message + ")";
    }
}
