package app.flow.nodes

class ApplyRouter<T> : NodeVisitor<T> {
  /**
   * No value is emitted, so none is routed.
   */
  override suspend fun apply(emitter: Emitter<in T>) = Unit
}
