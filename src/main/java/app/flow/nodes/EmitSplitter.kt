package app.flow.nodes

/**
 * Takes each value and returns without forwarding it anywhere.
 */
class EmitSplitter<T> : Emitter<T> {
  override suspend fun emit(value: T) = Unit
}
