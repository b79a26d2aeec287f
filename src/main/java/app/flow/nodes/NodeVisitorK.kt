package app.flow.nodes

class NodeVisitorK : NodeVisitor<Any?> {
    /**
     * Returns Unit without emitting, so downstream receives no values.
     */
    override suspend fun visit(emitter: Emitter<Any?>): Any = Unit
}
