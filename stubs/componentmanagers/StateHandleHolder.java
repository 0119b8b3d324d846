package componentmanagers;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Stand-in: Hilt's SavedStateHandleHolder: the creation extras of the activity that holds it. */
public final class StateHandleHolder {
    public CreationExtras extras;
}
