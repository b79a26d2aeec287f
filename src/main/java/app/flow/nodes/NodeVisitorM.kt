package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorM : Flow<Any?> {
    /**
     * Emits nothing; collect only returns Unit.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
}
