package H0;

/** Stand-in: AndroidX concurrent-futures' AbstractResolvableFuture, named only by the atomic helper's members. */
public final class h_2 {
}
