package app.flow.nodes

class NodeVisitorJ : NodeVisitor<Any?> {
    /**
     * Completes with Unit and never calls emitter.emit.
     */
    override suspend fun apply(emitter: Emitter<in Any?>) = Unit
}
