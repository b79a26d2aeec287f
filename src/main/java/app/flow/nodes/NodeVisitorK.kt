package app.flow.nodes

class NodeVisitorK : NodeVisitor<Any?> {
    /**
     * Returns Unit without emitting, so downstream receives no values.
     */
    override suspend fun apply(emitter: Emitter<in Any?>) = Unit
}
