package contextready;

/** Stand-in: AndroidX's OnContextAvailableListener, told once the activity's context is there. */
public interface ContextReadyListener {
    void onContextAvailable();
}
