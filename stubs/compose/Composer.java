package compose;

/** Stand-in: Compose's Composer as the app's code reads it; wraps the real composer (a). */
public abstract class Composer {
    public final androidx.compose.runtime.Composer a;

    protected Composer(androidx.compose.runtime.Composer composer) {
        this.a = composer;
    }
}
