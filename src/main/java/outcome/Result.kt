package outcome

/** The answer of a call that can fail: a [Success] with its value or a [Failure] with its error. */
sealed interface Result<out V, out E> {
    /**
     * Null for a Failure, and also for a Success whose value is null.
     */
    fun getOrNull(): V? = (this as? Success)?.value
}

data class Success<out V>(val value: V) : Result<V, Nothing>

data class Failure<out E>(val error: E) : Result<Nothing, E>
