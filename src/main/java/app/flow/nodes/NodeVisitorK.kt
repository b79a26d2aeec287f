/*
 * Flow that completes immediately and emits nothing to any collector.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorK : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
}
