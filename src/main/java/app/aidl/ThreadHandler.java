/*
 * Handler whose messages and callbacks run on the thread of whichever Looper the caller passes.
 * With the Callback form, the Callback sees each message first.
 */
package app.aidl;

import android.os.Handler;
import android.os.Looper;

public class ThreadHandler extends Handler {
    public ThreadHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public ThreadHandler(Looper looper, int i) {
        super(looper);
    }

    public ThreadHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
