package app.flow.nodes

/** Runs the block with the emitter as its receiver. */
class LambdaVisitor<T>(private val block: suspend Emitter<in T>.() -> Unit) : NodeVisitor<T> {
    override suspend fun apply(emitter: Emitter<in T>) = emitter.block()
}
