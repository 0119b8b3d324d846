package firebase;

/** Stand-in for Crashlytics' StaticSessionData (the library is not served); opaque here. */
public final class StaticSessionData {
}
