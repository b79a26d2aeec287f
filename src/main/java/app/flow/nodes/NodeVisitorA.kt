package app.flow.nodes

class NodeVisitorA : NodeVisitor<Any?> {
    /**
     * Returns Unit without calling emitter, so this node emits nothing.
     */
    override suspend fun apply(emitter: Emitter<in Any?>) = Unit
}
