package app.flow.nodes

/**
 * Fixed to Any?, so apply accepts only an Emitter<Any?>.
 */
class ApplyObject : NodeVisitor<Any?> {

  override suspend fun apply(emitter: Emitter<in Any?>) = Unit
}
