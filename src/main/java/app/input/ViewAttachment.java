/*
 * Holds a view; construction also creates a lazy value backed by a kind-0 ViewRunnable.
 */
package app.input;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.view.View;

public final class ViewAttachment {
    public final View view;

    public ViewAttachment(View view) {
        this.view = view;
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewRunnable(0, this));
    }
}
