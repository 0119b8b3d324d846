package firebase;

/** Stand-in for Firebase's Deferred: a component that may become available later. */
public interface Deferred {
}
