package app.flow.nodes

class NodeVisitorC : NodeVisitor<Any?> {
    override suspend fun visit(emitter: Emitter<Any?>): Any = Unit
    /**
     * Reading inner or children before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<NodeVisitor<*>>
}
