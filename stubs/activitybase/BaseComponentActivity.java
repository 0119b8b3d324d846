package activitybase;

import androidx.activity.ComponentActivity;

import contextaware.ContextAwareState;
import contextready.ContextReadyListener;

/**
 * Stand-in: AndroidX's ComponentActivity, whose context-aware helper is read here as
 * contextAwareState: its listeners are told when the activity's context is there.
 */
public abstract class BaseComponentActivity extends ComponentActivity {
    public final ContextAwareState contextAwareState = new ContextAwareState();

    public BaseComponentActivity() {
        addOnContextAvailableListener(context -> {
            contextAwareState.context = context;
            for (Object listener : contextAwareState.listeners) {
                ((ContextReadyListener) listener).onContextAvailable();
            }
        });
    }
}
