package app.flow.nodes

interface Emitter<T> {
    suspend fun emit(value: T)
}
