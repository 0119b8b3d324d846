package componentmanagers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** Stand-in: Hilt's entry point to the activity component builder, as the retained component implements it. */
public interface RetainedComponentAccess extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
