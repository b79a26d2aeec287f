package app.flow.nodes

class ApplyFold<T> : NodeVisitor<T> {
  /**
   * No values are emitted, so nothing is combined.
   */
  override suspend fun apply(emitter: Emitter<in T>) = Unit
}
