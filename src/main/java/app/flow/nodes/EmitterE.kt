package app.flow.nodes

class EmitterE : Emitter<Any?> {
    /**
     * Discards each emitted value; calling it repeatedly has no effect.
     */
    override suspend fun emit(value : Any?) { }
}
