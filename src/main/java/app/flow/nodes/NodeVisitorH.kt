package app.flow.nodes

class NodeVisitorH : NodeVisitor<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) = Unit
    /**
     * Reading before assignment throws; apply completes without using these fields.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<NodeVisitor<*>>
}
