package app.flow.nodes

/**
 * The block's receiver is the emitter, so it calls emit unqualified.
 */
fun <T> visitor(block: suspend Emitter<in T>.() -> Unit): NodeVisitor<T> = LambdaVisitor(block)
