package app.di;

import android.content.SharedPreferences;

import generated.GeneratedMarker;
import jsonlib.JsonMapper;
import storage.AppStorage;
import viewmodels.ViewModelScopeComponent;

/**
 * View-model scope. Its four providers use switching ids 0 to 3: cities, countries, dashboard and
 * settings.
 */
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
    this.citiesViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 0);
    this.countriesViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 1);
    this.dashboardViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 2);
    this.settingsViewModelProvider = new ViewModelSwitchingProvider(singletonComponent, this, 3);
  }

  /**
   * Returns a new AppStorage on each call, built from the component's JsonMapper (id 5) and shared
   * preferences (id 6).
   */
  public final AppStorage createAppStorage() {
    return new AppStorage((JsonMapper) singletonComponent.interceptorProvider.get(), (SharedPreferences) singletonComponent.sharedPreferencesProvider.get());
  }
}
