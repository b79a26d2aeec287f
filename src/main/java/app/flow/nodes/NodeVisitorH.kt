package app.flow.nodes

class NodeVisitorH : NodeVisitor<Any?> {
    override suspend fun visit(emitter: Emitter<Any?>): Any = Unit
    /**
     * Reading before assignment throws; visit completes without using these fields.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<NodeVisitor<*>>
}
