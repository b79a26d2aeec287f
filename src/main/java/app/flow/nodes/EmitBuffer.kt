package app.flow.nodes

class EmitBuffer<T> : Emitter<T> {

  /**
   * Values passed in are dropped here; nothing accumulates between calls.
   */
  override suspend fun emit(value: T) = Unit
}
