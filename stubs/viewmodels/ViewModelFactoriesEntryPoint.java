package viewmodels;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

/** Stand-in: Hilt's entry points to an activity's view model factory and to the keys and builder it makes view models with. */
public interface ViewModelFactoriesEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
