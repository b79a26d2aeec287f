package app.flow.nodes

class NodeVisitorM : NodeVisitor<Any?> {
    /**
     * Emits nothing; visiting only returns Unit.
     */
    override suspend fun visit(emitter: Emitter<Any?>): Any = Unit
}
