package app.input;

import android.view.View;

public final class ViewAttachment {
    public final View view;

    public ViewAttachment(View view) {
        this.view = view;
        // The view is assigned before this runs, so the ViewRunnable built here sees it.
        P3.c_2.G0(new ViewRunnable(0, this));
    }
}
