package app.flow.nodes

class ApplyGate<T> : NodeVisitor<T> {
  /**
   * Never emits, whatever state a caller might expect to be open.
   */
  override suspend fun apply(emitter: Emitter<in T>) = Unit
}
