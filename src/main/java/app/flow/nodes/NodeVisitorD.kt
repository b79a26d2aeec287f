package app.flow.nodes

class NodeVisitorD : NodeVisitor<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) = Unit
    /**
     * Must be assigned before first read; apply never reads either field.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<NodeVisitor<*>>
}
