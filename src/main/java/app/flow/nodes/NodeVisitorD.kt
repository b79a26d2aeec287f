package app.flow.nodes

class NodeVisitorD : NodeVisitor<Any?> {
    override suspend fun visit(emitter: Emitter<Any?>): Any = Unit
    /**
     * Must be assigned before first read; visit never reads either field.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<NodeVisitor<*>>
}
