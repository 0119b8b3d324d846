package generated;

import dagger.hilt.internal.GeneratedComponentManager;

/** Stand-in: Hilt's GeneratedComponentManager, an object that holds a generated component. */
public interface GeneratedComponentOwner extends GeneratedComponentManager<Object> {
}
