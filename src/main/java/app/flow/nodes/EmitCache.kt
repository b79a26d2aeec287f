package app.flow.nodes

class EmitCache<T> : Emitter<T> {
  /**
   * Nothing is stored, so a later read has no value to return.
   */
  override suspend fun emit(value: T) = Unit
}
