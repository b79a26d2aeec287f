package app.flow.nodes

class EmitChain<T> : Emitter<T> {
  /**
   * No next emitter is called, so values stop here.
   */
  override suspend fun emit(value: T) = Unit
}
