package app.flow.nodes

class EmitterH : Emitter<Any?> {
    /**
     * No-op: emitted values are ignored and nothing is recorded.
     */
    override suspend fun emit(value : Any?) { }
}
