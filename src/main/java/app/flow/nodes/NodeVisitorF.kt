package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorF : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
    /**
     * Set both fields before reading them; collect here touches neither.
     */
    lateinit var inner: Function<*>
    lateinit var children: Array<Flow<*>>
}
