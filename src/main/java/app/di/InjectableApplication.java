/*
 * Injects the application's one field before the platform's onCreate runs. On the first call it
 * takes the singleton component from its ApplicationComponentHolder and sets
 * App.alwaysOnController to a WireguardHolder.
 */
package app.di;

import app.actions.AlwaysOnHandler;
import componentmanagers.ApplicationComponentHolder;
import app.vpn.connection.WireguardHolder;
import generated.GeneratedComponentOwner;
import suppliers.OnCreateSupplier;

import android.app.Application;

import com.dogwifhat.app.App;

public abstract class InjectableApplication extends Application implements GeneratedComponentOwner {

  public final ApplicationComponentHolder componentManager =
      new ApplicationComponentHolder(
          new OnCreateSupplier(12, this));

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      GeneratedSingleton component = (GeneratedSingleton) componentManager.generatedComponent();
      App app = (App) this;
      SingletonComponentImpl singletonComponent = (SingletonComponentImpl) component;
      // localRepositoryProvider is id 0 in SwitchingProvider. Its AlwaysOnHandler pulls
      // repositoryProvider (id 1), and through it the config store, tunnel registry and
      // TunnelScope providers.
      app.alwaysOnController = new WireguardHolder((AlwaysOnHandler) singletonComponent.localRepositoryProvider.get());
    }
    super.onCreate();
  }
}
