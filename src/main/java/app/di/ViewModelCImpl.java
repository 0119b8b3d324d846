/*
 * Owns one ViewModelSwitchingProvider per screen view model and exposes them in a map keyed by
 * class name. It also builds the ProtocolStorage those view models receive, from the singleton
 * component's JSON mapper and shared preferences.
 */
package app.di;

import android.content.SharedPreferences;

import generated.GeneratedMarker;
import jsonlib.JsonMapper;
import app.store.ProtocolStorage;
import viewmodels.ViewModelScopeComponent;

public final class ViewModelCImpl
        implements ViewModelScopeComponent, GeneratedMarker {
  public final SingletonComponentImpl singletonComponent;

  public final ViewModelSwitchingProvider citiesViewModelProvider;

  public final ViewModelSwitchingProvider countriesViewModelProvider;

  public final ViewModelSwitchingProvider dashboardViewModelProvider;

  public final ViewModelSwitchingProvider settingsViewModelProvider;

  public ViewModelCImpl(SingletonComponentImpl singletonComponent,
                        ApplicationComponentImpl applicationComponent) {
    this.singletonComponent = singletonComponent;
    // Ids 0 to 3 select the cities, countries, dashboard and settings cases in
    // ViewModelSwitchingProvider.get.
    this.citiesViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 0);
    this.countriesViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 1);
    this.dashboardViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 2);
    this.settingsViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 3);
  }

  /** The four view models' providers, by class name. */
  @Override
  public java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
    // A new map is built on each call. Each value is a lambda that calls the matching provider's
    // get, which builds a new view model every time it runs.
    java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
    map.put("co.talrilio.vpn.based.viewModel.cities.CitiesScreenViewModel", () -> (androidx.lifecycle.ViewModel) citiesViewModelProvider.get());
    map.put("co.talrilio.vpn.based.viewModel.countries.CountriesScreenViewModel", () -> (androidx.lifecycle.ViewModel) countriesViewModelProvider.get());
    map.put("co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel", () -> (androidx.lifecycle.ViewModel) dashboardViewModelProvider.get());
    map.put("co.talrilio.vpn.based.viewModel.settings.SettingsScreenViewModel", () -> (androidx.lifecycle.ViewModel) settingsViewModelProvider.get());
    return map;
  }

  @Override
  public java.util.Map<String, Object> getHiltViewModelAssistedMap() {
    // No view model is registered for assisted creation, so this map is always empty.
    return java.util.Collections.emptyMap();
  }

  /**
   * Returns a new ProtocolStorage per call. Each view model, and the connection manager in the
   * dashboard case, gets its own instance over the same JSON mapper and preferences providers.
   */
  public final ProtocolStorage createAppStorage() {
    return new ProtocolStorage(((JsonMapper) singletonComponent.interceptorProvider.get()).gson, (SharedPreferences) singletonComponent.sharedPreferencesProvider.get());
  }
}
