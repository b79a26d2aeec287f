package app.flow.nodes

class NodeVisitorG : NodeVisitor<Int> {
    /**
     * Body is empty, so no Int is emitted and Unit returns.
     */
    override suspend fun apply(emitter: Emitter<in Int>) {

    }
}
