/*
 * A Flow whose collect returns immediately without calling the collector, so collection completes
 * with no values.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApplyTree<T> : Flow<T> {
  lateinit var head: Function3<*, *, *, *>
  lateinit var children: Array<Flow<T>>

  override suspend fun collect(collector: FlowCollector<T>) {}
}
