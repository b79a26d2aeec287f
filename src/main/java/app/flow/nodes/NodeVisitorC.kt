package app.flow.nodes

class NodeVisitorC : NodeVisitor<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) = Unit
    /**
     * Reading inner or children before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<NodeVisitor<*>>
}
