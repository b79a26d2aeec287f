package app.flow.nodes

class NodeVisitorF : NodeVisitor<Any?> {
    override suspend fun visit(emitter: Emitter<Any?>): Any = Unit
    /**
     * Set both fields before reading them; visit here touches neither.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<NodeVisitor<*>>
}
