package app.flow.nodes

class EmitterC : Emitter<Any?> {
    /**
     * Empty body: values, including null, are dropped without suspending.
     */
    override suspend fun emit(value : Any?) { }
}
