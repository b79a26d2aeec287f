package app.flow.nodes

class EmitterF : Emitter<Any?> {
    /**
     * Drops the value immediately; nothing is stored or forwarded.
     */
    override suspend fun emit(value : Any?) { }
}
