package app.flow.nodes

/**
 * Emitter<in T> lets a visitor of T push into an emitter of any supertype.
 */
interface NodeVisitor<T> {
  suspend fun apply(emitter: Emitter<in T>)
}
