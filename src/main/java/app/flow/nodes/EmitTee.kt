package app.flow.nodes

class EmitTee<T> : Emitter<T> {
  /**
   * The value reaches no second receiver; the call simply returns.
   */
  override suspend fun emit(value: T) = Unit
}
