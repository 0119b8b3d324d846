package app.di;

import generated.GeneratedMarker;
import viewmodels.FragmentEntryPoint;
import viewmodels.ViewModelFactoriesEntryPoint;

/**
 * Activity-level component. ActivityContextListener and getDefaultViewModelProviderFactory cast to
 * this class and read both parent components from it.
 */
public final class ActivityComponentImpl
        implements MainActivity_GeneratedInjector, ViewModelFactoriesEntryPoint, FragmentEntryPoint, GeneratedMarker {
  public final SingletonComponentImpl singletonComponent;

  public final ApplicationComponentImpl applicationComponent;

  public ActivityComponentImpl(
      SingletonComponentImpl singletonComponent,
      ApplicationComponentImpl applicationComponent) {
    this.singletonComponent = singletonComponent;
    this.applicationComponent = applicationComponent;
  }
}
