package componentmanagers;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/** Stand-in: Hilt's entry point to the retained component's lifecycle. */
public interface RetainedLifecycleAccess extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
