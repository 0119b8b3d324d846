package componentmanagers;

import activitybase.BaseComponentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Stand-in: Hilt's ActivityComponentManager, which builds the activity's component once through
 * the retained component; hands on to it. retainedManager is what the activity reads its saved
 * state holder through.
 */
public final class ActivityComponentHolder {
    public final RetainedComponentManager retainedManager;
    private final ActivityComponentManager manager;

    public ActivityComponentHolder(BaseComponentActivity activity) {
        this.retainedManager = new RetainedComponentManager(activity);
        this.manager = new ActivityComponentManager(activity);
    }

    public Object generatedComponent() {
        return manager.generatedComponent();
    }
}
