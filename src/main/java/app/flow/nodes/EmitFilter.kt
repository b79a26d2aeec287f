package app.flow.nodes

class EmitFilter<T> : Emitter<T> {
  /**
   * Every value is accepted and discarded alike; none is tested.
   */
  override suspend fun emit(value: T) = Unit
}
