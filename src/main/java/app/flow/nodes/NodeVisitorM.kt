package app.flow.nodes

class NodeVisitorM : NodeVisitor<Any?> {
    /**
     * Emits nothing; apply only returns Unit.
     */
    override suspend fun apply(emitter: Emitter<in Any?>) = Unit
}
