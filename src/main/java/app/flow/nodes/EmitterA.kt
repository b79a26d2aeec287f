package app.flow.nodes

class EmitterA : Emitter<Any?> {
    /**
     * Drops every value, null included; emitting never suspends or throws.
     */
    override suspend fun emit(value : Any?) { }
}
