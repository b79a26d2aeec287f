package app.flow.nodes

class EmitSink<T> : Emitter<T> {
  /**
   * Returns immediately for every value, including null.
   */
  override suspend fun emit(value: T) = Unit
}
