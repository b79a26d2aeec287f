package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Never calls the collector, so whoever collects it receives no values.
 */
class ApplyRelay<T> : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) = Unit
}
