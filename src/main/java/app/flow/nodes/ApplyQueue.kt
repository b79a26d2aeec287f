package app.flow.nodes

class ApplyQueue<T> : NodeVisitor<T> {

  /**
   * Nothing is enqueued or emitted; collectors receive no values.
   */
  override suspend fun apply(emitter: Emitter<in T>) = Unit
}
