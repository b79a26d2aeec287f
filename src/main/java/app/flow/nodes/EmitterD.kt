package app.flow.nodes

class EmitterD : Emitter<Any?> {
    /**
     * Accepts any value and discards it; there are no side effects.
     */
    override suspend fun emit(value : Any?) { }
}
