/*
 * Supplies the view-model lookup with its two inputs: the set of view-model class names and a
 * builder for the view-model component. getHiltInternalFactoryFactory combines them into one
 * factory. The singleton and application components it was built with are passed into every
 * ViewModelCBuilder it makes.
 */
package app.di;

import generated.GeneratedMarker;
import viewmodels.FragmentEntryPoint;
import viewmodels.ViewModelFactoriesEntryPoint;

public final class ActivityComponentImpl
        implements MainActivity_GeneratedInjector, ViewModelFactoriesEntryPoint, FragmentEntryPoint, GeneratedMarker {
  public final SingletonComponentImpl singletonComponent;

  public final ApplicationComponentImpl applicationComponent;

  /** The factory of the four view models, as hiltViewModel() asks the activity for it. */
  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public java.util.Set<String> getViewModelKeys() {
    // The same four names are keys in ViewModelCImpl.getHiltViewModelMap and are listed again in
    // InjectableActivity.getDefaultViewModelProviderFactory, so a view model added in one place
    // needs its name in each.
    return keys.ViewModelClassKeys.of(4, "co.talrilio.vpn.based.viewModel.cities.CitiesScreenViewModel",
        "co.talrilio.vpn.based.viewModel.countries.CountriesScreenViewModel",
        "co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel",
        "co.talrilio.vpn.based.viewModel.settings.SettingsScreenViewModel");
  }

  @Override
  public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
    // A new builder is made on every call, so no view-model component is shared between callers.
    return new builders.ViewModelCBuilder(singletonComponent, applicationComponent);
  }

  public ActivityComponentImpl(
      SingletonComponentImpl singletonComponent,
      ApplicationComponentImpl applicationComponent) {
    this.singletonComponent = singletonComponent;
    this.applicationComponent = applicationComponent;
  }
}
