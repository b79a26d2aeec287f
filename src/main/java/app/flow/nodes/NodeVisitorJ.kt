package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorJ : Flow<Any?> {
    /**
     * Completes with Unit and never calls collector.emit.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
}
