/*
 * Ties dependency injection into the activity lifecycle. The constructor hooks an
 * ActivityContextListener so fields are injected once a context exists. getComponent lazily
 * creates the ActivityComponentHolder that generatedComponent and onCreate both use.
 * getDefaultViewModelProviderFactory wraps the platform's default factory so the four named view
 * models come from the view-model component. onCreate and onDestroy set and clear the creation
 * extras on the retained StateHandleHolder.
 */
package app.di;

import activitybase.BaseComponentActivity;
import builders.ViewModelCBuilder;
import componentmanagers.ActivityComponentHolder;
import componentmanagers.RetainedComponentManager;
import componentmanagers.RetainedComponentViewModel;
import componentmanagers.StateHandleHolder;
import contextaware.ContextAwareState;
import entrypoints.EntryPointLookup;
import generated.GeneratedComponentOwner;
import generated.RuntimeSupport;
import keys.ViewModelClassKeys;
import viewmodels.InjectingViewModelFactory;
import viewmodels.RetainedComponentFactory;
import viewmodels.ViewModelFactoriesEntryPoint;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dogwifhat.app.MainActivity;

import java.util.Objects;
import java.util.Set;

public abstract class InjectableActivity extends BaseComponentActivity implements GeneratedComponentOwner {

  /**
   * Volatile so that the double-checked creation in getComponent hands other threads a fully built
   * holder.
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public StateHandleHolder savedStateHandleHolder;

  /**
   * ActivityContextListener reads and sets this flag so that injection runs at most once per
   * instance.
   */
  public boolean injected = false;

  public InjectableActivity() {
    ActivityContextListener listener = new ActivityContextListener((MainActivity) this);
    ContextAwareState contextAwareState = this.contextAwareState;
    // Runs at once when a context is already there; it is registered in any case.
    if ((Context) contextAwareState.context != null) {
      listener.onContextAvailable();
    }
    ((Set) contextAwareState.listeners).add(listener);
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A null base factory makes Objects.requireNonNull below throw a NullPointerException.
    ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
    ActivityComponentImpl activityComponent = (ActivityComponentImpl) EntryPointLookup.get(ViewModelFactoriesEntryPoint.class, this);
    ViewModelClassKeys viewModelKeys = ViewModelClassKeys.of(4, "co.talrilio.vpn.based.viewModel.cities.CitiesScreenViewModel",
        "co.talrilio.vpn.based.viewModel.countries.CountriesScreenViewModel",
        "co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel",
        "co.talrilio.vpn.based.viewModel.settings.SettingsScreenViewModel");
    // A new ViewModelCBuilder is made on each call, from the same singleton and application
    // components the activity component holds.
    ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(activityComponent.singletonComponent, activityComponent.applicationComponent);
    return new InjectingViewModelFactory(viewModelKeys, Objects.requireNonNull(baseFactory), viewModelCBuilder);
  }

  public final ActivityComponentHolder getComponent() {
    // Double-checked locking: the unlocked check skips the lock once the holder exists, and the
    // second check under componentLock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentHolder(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only an application that owns a component gets the retained StateHandleHolder. Otherwise
    // savedStateHandleHolder stays null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentOwner) {
      RetainedComponentManager retainedManager = getComponent().retainedManager;
      BaseComponentActivity owner = retainedManager.activity;
      StateHandleHolder holder = ((RetainedComponentViewModel) new ViewModelProvider(owner, new RetainedComponentFactory(retainedManager, 1, retainedManager.context))
          .get(RuntimeSupport.kotlinClass(RetainedComponentViewModel.class))).stateHandleHolder;
      savedStateHandleHolder = holder;
      // Extras are filled only when empty, so a holder that already has extras keeps them.
      if (holder.extras == null) {
        holder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    StateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      // Clearing the extras here lets the next onCreate fill them again from that activity's own
      // default creation extras.
      holder.extras = null;
    }
  }
}
