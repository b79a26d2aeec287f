package app.flow.nodes

/**
 * Never calls the emitter, so whoever collects it receives no values.
 */
class ApplyRelay<T> : NodeVisitor<T> {
  override suspend fun apply(emitter: Emitter<in T>) = Unit
}
