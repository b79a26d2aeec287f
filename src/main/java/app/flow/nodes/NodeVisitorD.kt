package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorD : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
    /**
     * Must be assigned before first read; collect never reads either field.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<Flow<*>>
}
