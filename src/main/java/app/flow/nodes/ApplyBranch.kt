package app.flow.nodes

class ApplyBranch<T> : NodeVisitor<T> {
  /**
   * Must be assigned before first read; star projection blocks calling it uncast.
   */
  lateinit var head: Function2<*, *, *>
  lateinit var children: Array<NodeVisitor<T>>

  override suspend fun apply(emitter: Emitter<in T>) {}
}
