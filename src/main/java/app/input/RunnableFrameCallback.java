/*
 * Wraps a Runnable as a Choreographer frame callback that runs it on each posted frame, ignoring
 * the frame time, with an int kind carried alongside.
 */
package app.input;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable, int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long p0) {
        this.runnable.run();
    }
}
