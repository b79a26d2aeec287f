package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApplyFilter<T> : Flow<T> {

  /**
   * Leaves the collector untouched; no value passes through or is rejected.
   */
  override suspend fun collect(collector: FlowCollector<T>) = Unit
}
