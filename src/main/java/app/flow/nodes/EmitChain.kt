package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitChain<T> : FlowCollector<T> {
  /**
   * No next collector is called, so values stop here.
   */
  override suspend fun emit(value: T) = Unit
}
