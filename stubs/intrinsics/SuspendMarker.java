package intrinsics;

/** Stand-in: Kotlin's COROUTINE_SUSPENDED marker under an invented name. */
public final class SuspendMarker {
    public static final SuspendMarker COROUTINE_SUSPENDED = new SuspendMarker();

    private SuspendMarker() {
    }
}
