package app.flow.nodes

class EmitterJ : Emitter<Any?> {
    /**
     * Discards the value; emitting here never suspends or fails.
     */
    override suspend fun emit(value: Any?) { }
}
