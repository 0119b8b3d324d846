/*
 * Injects the activity's ProtocolStorage once a context is available. It reaches the singleton
 * component through the activity's component and builds the storage from the JSON mapper's gson
 * and the shared preferences, the same way ViewModelCImpl.createAppStorage does.
 */
package app.di;

import android.content.SharedPreferences;

import com.dogwifhat.app.MainActivity;

import contextready.ContextReadyListener;
import jsonlib.JsonMapper;
import app.store.ProtocolStorage;

public final class ActivityContextListener implements ContextReadyListener {

  public final InjectableActivity activity;

  public ActivityContextListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable() {
    InjectableActivity activity = this.activity;
    // The flag stops a second call from replacing the storage: the constructor may call this
    // directly and also registers it as a listener.
    if (!activity.injected) {
      activity.injected = true;
      MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) activity.generatedComponent();
      MainActivity mainActivity = (MainActivity) activity;
      ActivityComponentImpl activityComponent = (ActivityComponentImpl) injector;
      SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
      mainActivity.basedStorage = new ProtocolStorage(((JsonMapper) singletonComponent.interceptorProvider.get()).gson, (SharedPreferences) singletonComponent.sharedPreferencesProvider.get());
    }
  }
}
