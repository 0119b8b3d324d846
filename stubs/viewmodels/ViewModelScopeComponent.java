package viewmodels;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** Stand-in: Hilt's view-model component with its entry point to the view model providers. */
public interface ViewModelScopeComponent extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
