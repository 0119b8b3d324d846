package U2;

/** Stand-in for Crashlytics' StaticSessionData (the library is not served); opaque here. */
public final class e0_2 {
}
