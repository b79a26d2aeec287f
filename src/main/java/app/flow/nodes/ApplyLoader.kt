package app.flow.nodes

/**
 * Completes without emitting, so collectors see an empty stream.
 */
class ApplyLoader<T> : NodeVisitor<T> {
  override suspend fun apply(emitter: Emitter<in T>) = Unit
}
