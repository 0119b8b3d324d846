package contextmodule;

import android.content.Context;

/** Stand-in: Hilt's ApplicationContextModule, which holds the application context. */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
