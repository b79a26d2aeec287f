package app.flow.nodes

class NodeVisitorE : NodeVisitor<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) = Unit
    /**
     * Unassigned inner or children throw UninitializedPropertyAccessException when read.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<NodeVisitor<*>>
}
