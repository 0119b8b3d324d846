package i3;

/** Stand-in for Firebase's Deferred: a component that may become available later. */
public interface b_2 {
}
