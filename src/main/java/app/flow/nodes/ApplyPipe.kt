package app.flow.nodes

class ApplyPipe<T> : NodeVisitor<T> {
  /**
   * Must be assigned before first read; star projection prevents calling it without a cast.
   */
  lateinit var head: Function2<*, *, *>
  lateinit var children: Array<NodeVisitor<T>>

  override suspend fun apply(emitter: Emitter<in T>) {}
}
