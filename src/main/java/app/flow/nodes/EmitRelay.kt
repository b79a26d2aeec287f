package app.flow.nodes

/**
 * Returns at once for any value, including null; nothing is kept or passed on.
 */
class EmitRelay<T> : Emitter<T> {
  override suspend fun emit(value: T) = Unit
}
