package futures;

/** Stand-in: AndroidX concurrent-futures' AbstractResolvableFuture.Listener, named only by the atomic helper's members. */
public final class Listener {
}
