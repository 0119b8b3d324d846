package state

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update

/**
 * A screen's state and its one-shot effects. Its callers name the same calls several ways:
 * update, dispatch and updateState change the state; sendEffect, send and emit deliver an effect.
 */
class StateHolder<S>(initialState: S) {
    @JvmField
    val state: MutableStateFlow<S> = MutableStateFlow(initialState)

    @JvmField
    val effect: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 16)

    val events: SharedFlow<Any> get() = effect

    @Suppress("UNCHECKED_CAST")
    fun update(reducer: (S) -> Any?) {
        state.update { reducer(it) as S }
    }

    fun dispatch(reducer: (S) -> Any?) = update(reducer)

    fun updateState(reducer: (S) -> Any?) = update(reducer)

    fun sendEffect(value: Any) {
        effect.tryEmit(value)
    }

    fun send(value: Any) = sendEffect(value)

    suspend fun emit(value: Any) = effect.emit(value)
}
