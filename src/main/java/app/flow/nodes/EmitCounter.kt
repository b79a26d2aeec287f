package app.flow.nodes

class EmitCounter<T> : Emitter<T> {
  /**
   * Calls leave no trace: no count is held or updated.
   */
  override suspend fun emit(value: T) = Unit
}
