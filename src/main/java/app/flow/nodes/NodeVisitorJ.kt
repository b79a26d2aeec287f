package app.flow.nodes

class NodeVisitorJ : NodeVisitor<Any?> {
    /**
     * Completes with Unit and never calls emitter.emit.
     */
    override suspend fun visit(emitter: Emitter<Any?>): Any = Unit
}
