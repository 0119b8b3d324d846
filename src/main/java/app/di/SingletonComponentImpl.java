/*
 * Holds the application context module, five AppModule instances and one provider per app-wide
 * dependency. Each provider is a SwitchingProvider whose id picks what to build, wrapped by
 * ScopedProviders.cached. A provider reads the other provider fields only when its get runs, so
 * dependencies resolve in whatever order the calls arrive.
 */
package app.di;

import componentmanagers.RetainedBuilderAccess;
import contextmodule.ContextModule;
import generated.GeneratedMarker;
import modules.AppModule;
import providers.ValueProvider;
import scoping.ScopedProviders;

public final class SingletonComponentImpl
        implements GeneratedSingleton, RetainedBuilderAccess, GeneratedMarker {
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new ActivityRetainedCBuilder is made on each call, tied to this component.
    return new ActivityRetainedCBuilder(this);
  }

  public final ContextModule applicationContextModule;

  public final AppModule storageModule;

  public final AppModule apiModule;

  public final AppModule prefsModule;

  public final AppModule viewModelModule;

  public final AppModule coreModule;

  public final SingletonComponentImpl singletonComponent = this;

  public final ValueProvider configProvider;

  /**
   * Id 5 in SwitchingProvider, which builds a JsonMapper; ActivityContextListener and
   * ViewModelCImpl take its gson field to build ProtocolStorage.
   */
  public final ValueProvider interceptorProvider;

  public final ValueProvider headersInterceptorProvider;

  public final ValueProvider clientProvider;

  public final ValueProvider retrofitProvider;

  public final ValueProvider apiProvider;

  public final ValueProvider configStoreProvider;

  public final ValueProvider tunnelCacheStoreProvider;

  public final ValueProvider userPreferenceStoreProvider;

  /**
   * Id 1, which builds a TunnelManager. Id 0 and the view models read it as a WireGuardRepository.
   */
  public final ValueProvider repositoryProvider;

  public final ValueProvider localRepositoryProvider;

  public final ValueProvider sharedPreferencesProvider;

  public final ValueProvider settingsRepositoryProvider;

  public final ValueProvider serverApiProvider;

  public final ValueProvider settingsStoreProvider;

  /**
   * Id 15, which builds the LogsStorage that the dashboard and settings view models take.
   */
  public final ValueProvider dispatcherProvider;

  public SingletonComponentImpl(
      ContextModule applicationContextModule,
      AppModule storageModule,
      AppModule apiModule,
      AppModule prefsModule,
      AppModule viewModelModule,
      AppModule coreModule) {
    this.coreModule = coreModule;
    this.applicationContextModule = applicationContextModule;
    this.prefsModule = prefsModule;
    this.storageModule = storageModule;
    this.apiModule = apiModule;
    this.viewModelModule = viewModelModule;
    // No get may run on these providers before the constructor finishes, because a
    // SwitchingProvider reads the other provider fields, and each stays null until it is assigned
    // below.
    this.configStoreProvider = ScopedProviders.cached(new SwitchingProvider(this, 2));
    this.tunnelCacheStoreProvider = ScopedProviders.cached(new SwitchingProvider(this, 3));
    this.userPreferenceStoreProvider = ScopedProviders.cached(new SwitchingProvider(this, 4));
    this.repositoryProvider = ScopedProviders.cached(new SwitchingProvider(this, 1));
    this.localRepositoryProvider = ScopedProviders.cached(new SwitchingProvider(this, 0));
    this.interceptorProvider = ScopedProviders.cached(new SwitchingProvider(this, 5));
    this.configProvider = ScopedProviders.cached(new SwitchingProvider(this, 7));
    this.sharedPreferencesProvider = ScopedProviders.cached(new SwitchingProvider(this, 6));
    this.headersInterceptorProvider = ScopedProviders.cached(new SwitchingProvider(this, 12));
    this.clientProvider = ScopedProviders.cached(new SwitchingProvider(this, 11));
    this.retrofitProvider = ScopedProviders.cached(new SwitchingProvider(this, 10));
    this.apiProvider = ScopedProviders.cached(new SwitchingProvider(this, 9));
    // Id 8 heads the network chain. Its get pulls id 9 (API proxy), which pulls id 10
    // (RestClient), then id 11 (HttpClient), then id 12 (headers interceptor), which pulls ids 7
    // and 6.
    this.serverApiProvider = ScopedProviders.cached(new SwitchingProvider(this, 8));
    this.settingsStoreProvider = ScopedProviders.cached(new SwitchingProvider(this, 14));
    this.settingsRepositoryProvider = ScopedProviders.cached(new SwitchingProvider(this, 13));
    this.dispatcherProvider = ScopedProviders.cached(new SwitchingProvider(this, 15));
  }
}
