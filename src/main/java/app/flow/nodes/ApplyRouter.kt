/*
 * A Flow that completes at once when collected, emitting no values.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApplyRouter<T> : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) = Unit
}
