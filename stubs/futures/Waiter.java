package futures;

/** Stand-in: AndroidX concurrent-futures' AbstractResolvableFuture.Waiter, named only by the atomic helper's members. */
public final class Waiter {
}
