package app.flow.nodes

class NodeVisitorA : NodeVisitor<Any?> {
    /**
     * Returns Unit without calling emitter, so this node emits nothing.
     */
    override suspend fun visit(emitter: Emitter<Any?>): Any = Unit
}
