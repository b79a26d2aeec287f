/*
 * Collect returns Unit at once; inner and children must be assigned before reading.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorN : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
    lateinit var inner: Function<*>
    lateinit var children: Array<Flow<*>>
}
