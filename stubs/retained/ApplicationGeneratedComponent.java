package retained;

import dagger.hilt.android.components.ActivityRetainedComponent;

/** Stand-in: Hilt's activity-retained component type. */
public interface ApplicationGeneratedComponent extends ActivityRetainedComponent {
}
