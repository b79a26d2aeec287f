package app.flow.nodes

class EmitterI : Emitter<Any?> {
    /**
     * Every value passed in is dropped; the call returns immediately.
     */
    override suspend fun emit(value : Any?) { }
}
