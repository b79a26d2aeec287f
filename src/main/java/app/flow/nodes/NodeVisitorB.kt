package app.flow.nodes

class NodeVisitorB : NodeVisitor<Any?> {
    /**
     * Completes immediately with Unit; the emitter is never invoked here.
     */
    override suspend fun apply(emitter: Emitter<in Any?>) = Unit
}
