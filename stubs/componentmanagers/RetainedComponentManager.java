package componentmanagers;

import activitybase.BaseComponentActivity;

import android.content.Context;

/** Stand-in: Hilt's ActivityRetainedComponentManager: the activity and the context its retained view model is made for. */
public final class RetainedComponentManager {
    public final BaseComponentActivity activity;
    public final Context context;

    public RetainedComponentManager(BaseComponentActivity activity) {
        this.activity = activity;
        this.context = activity;
    }
}
