package componentmanagers;

import androidx.lifecycle.ViewModel;

/** Stand-in: Hilt's retained view model, which outlives configuration changes and keeps the saved state holder. */
public final class RetainedComponentViewModel extends ViewModel {
    public final StateHandleHolder stateHandleHolder = new StateHandleHolder();
}
