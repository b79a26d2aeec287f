package app.flow.nodes

class NodeVisitorB : NodeVisitor<Any?> {
    /**
     * Completes immediately with Unit; the emitter is never invoked here.
     */
    override suspend fun visit(emitter: Emitter<Any?>): Any = Unit
}
