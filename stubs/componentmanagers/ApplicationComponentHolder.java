package componentmanagers;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/** Stand-in: Hilt's ApplicationComponentManager (a final class), which builds the root component once; hands on to it. */
public final class ApplicationComponentHolder {
    private final ApplicationComponentManager manager;

    public ApplicationComponentHolder(ComponentSupplier supplier) {
        this.manager = new ApplicationComponentManager(supplier);
    }

    public Object generatedComponent() {
        return manager.generatedComponent();
    }
}
