package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fixed to Any?, so collect accepts only a FlowCollector<Any?>.
 */
class ApplyObject : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) = Unit
}
