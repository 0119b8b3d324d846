package handlers;

import android.os.Handler;

/** Stand-in: kotlinx's Android HandlerContext: the dispatcher's handler. */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
