package app.result

/** The outcome of a tunnel task: [TaskSuccess] with its value or [TaskError] with what went wrong. */
sealed class TaskResult {
    /**
     * Null both for an error and for a success that holds null.
     */
    fun getOrNull(): Any? = (this as? TaskSuccess)?.value
}

data class TaskSuccess(val value: Any?) : TaskResult()

data class TaskError(val error: Any?) : TaskResult()
