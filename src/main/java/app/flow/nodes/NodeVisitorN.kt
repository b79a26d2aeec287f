package app.flow.nodes

class NodeVisitorN : NodeVisitor<Any?> {
    override suspend fun apply(emitter: Emitter<in Any?>) = Unit
    /**
     * Reading inner or children unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<NodeVisitor<*>>
}
