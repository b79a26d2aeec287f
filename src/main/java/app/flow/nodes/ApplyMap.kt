package app.flow.nodes

class ApplyMap<T> : NodeVisitor<T> {

  /**
   * Emits nothing, so no value is transformed.
   */
  override suspend fun apply(emitter: Emitter<in T>) = Unit
}
