package R4;

import android.util.Log;

/** Stand-in: the logging library's log call, whose message the shrinker dropped; logs the tag's line. */
public final class a_2 {
    private a_2() {
    }

    public static void a() {
        Log.d(b_2.tag, "");
    }
}
