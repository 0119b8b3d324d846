/*
 * Sits between the singleton component and activity components. Each activityComponentBuilder call
 * returns a new ActivityCBuilder tied to the singleton component and to this object. The
 * RetainedLifecycleImpl is created once per instance, and every getActivityRetainedLifecycle call
 * returns that same object.
 */
package app.di;

import componentmanagers.RetainedComponentAccess;
import componentmanagers.RetainedLifecycleAccess;
import generated.GeneratedMarker;
import providers.ValueProvider;
import retained.ApplicationGeneratedComponent;
import scoping.ScopedProviders;

public final class ApplicationComponentImpl
        implements ApplicationGeneratedComponent, RetainedComponentAccess, RetainedLifecycleAccess, GeneratedMarker {
  public final ApplicationComponentImpl applicationComponent = this;

  public final SingletonComponentImpl singletonComponent;

  public final ValueProvider viewModelComponentBuilderProvider;

  public final dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl retainedLifecycle =
      new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();

  @Override
  public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityCBuilder(singletonComponent, this);
  }

  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return retainedLifecycle;
  }

  public ApplicationComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
    // The ViewModelBuilderProvider, which makes a new ViewModelComponentBuilder on each get, is
    // wrapped in ScopedProviders.cached here.
    this.viewModelComponentBuilderProvider = ScopedProviders.cached(new ViewModelBuilderProvider());
  }
}
