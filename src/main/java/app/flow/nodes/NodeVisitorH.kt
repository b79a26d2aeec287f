package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorH : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
    /**
     * Reading before assignment throws; collect completes without using these fields.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<Flow<*>>
}
