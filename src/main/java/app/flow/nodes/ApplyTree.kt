package app.flow.nodes

class ApplyTree<T> : NodeVisitor<T> {
  /**
   * Reading this before assignment throws UninitializedPropertyAccessException; being
   * star-projected, it cannot be invoked without a cast.
   */
  lateinit var head: Function3<*, *, *, *>
  lateinit var children: Array<NodeVisitor<T>>

  override suspend fun apply(emitter: Emitter<in T>) {}
}
