package app.flow.nodes

class EmitterG : Emitter<Any?> {
    /**
     * Discards any value, null included, without suspending.
     */
    override suspend fun emit(value : Any?) { }
}
