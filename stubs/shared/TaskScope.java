package shared;

/** Stand-in: kotlinx's CoroutineScope under an invented name. */
public interface TaskScope {
}
