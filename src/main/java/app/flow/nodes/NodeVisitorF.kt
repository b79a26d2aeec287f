package app.flow.nodes

class NodeVisitorF : NodeVisitor<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) = Unit
    /**
     * Set both fields before reading them; apply here touches neither.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<NodeVisitor<*>>
}
