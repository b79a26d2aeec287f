/*
 * A FlowCollector whose emit drops each value and returns at once.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitBuffer<T> : FlowCollector<T> {

  override suspend fun emit(value: T) = Unit
}
