package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorA : Flow<Any?> {
    /**
     * Returns Unit without calling collector, so this node emits nothing.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
}
