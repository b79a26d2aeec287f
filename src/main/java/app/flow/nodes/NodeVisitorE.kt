package app.flow.nodes

class NodeVisitorE : NodeVisitor<Any?> {
    override suspend fun visit(emitter: Emitter<Any?>): Any = Unit
    /**
     * Unassigned inner or children throw UninitializedPropertyAccessException when read.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<NodeVisitor<*>>
}
