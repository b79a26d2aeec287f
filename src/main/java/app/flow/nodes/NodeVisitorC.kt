/*
 * Empty flow whose collect returns Unit; lateinit fields throw if read before assignment.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorC : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
    lateinit var inner: Function<*>
    lateinit var children: Array<Flow<*>>
}
