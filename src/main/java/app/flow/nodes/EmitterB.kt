package app.flow.nodes

class EmitterB : Emitter<Any?> {
    /**
     * Ignores the value, so anything sent here is discarded.
     */
    override suspend fun emit(value : Any?) { }
}
