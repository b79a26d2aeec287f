package app.flow.nodes

class ApplyFilter<T> : NodeVisitor<T> {

  /**
   * Leaves the emitter untouched; no value passes through or is rejected.
   */
  override suspend fun apply(emitter: Emitter<in T>) = Unit
}
