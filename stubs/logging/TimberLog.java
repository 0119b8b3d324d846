package logging;

import android.util.Log;

/** Stand-in: the logging library's log call, whose message the shrinker dropped; logs the tag's line. */
public final class TimberLog {
    private TimberLog() {
    }

    public static void log() {
        Log.d(TimberTree.tag, "");
    }
}
