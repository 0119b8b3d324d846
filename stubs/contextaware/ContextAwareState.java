package contextaware;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in: AndroidX's ContextAwareHelper: the context once available, and who wants to know. */
public final class ContextAwareState {
    public volatile Object context;
    public final Set<Object> listeners = new CopyOnWriteArraySet<>();
}
