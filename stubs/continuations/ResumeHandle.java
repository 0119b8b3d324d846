package continuations;

/** Stand-in: Kotlin's Continuation under an invented name, as blocks that never suspend hand it on. */
public interface ResumeHandle {
}
