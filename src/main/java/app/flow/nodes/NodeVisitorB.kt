package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorB : Flow<Any?> {
    /**
     * Completes immediately with Unit; the collector is never invoked here.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
}
