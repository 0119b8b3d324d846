package componentmanagers;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/** Stand-in: Hilt's entry point to the activity-retained component builder, as the root component implements it. */
public interface RetainedBuilderAccess extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
