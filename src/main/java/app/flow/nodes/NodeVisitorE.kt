/*
 * Collect emits nothing and never reads inner or children, which start unassigned.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorE : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
    lateinit var inner: Function<*>
    lateinit var children: Array<Flow<*>>
}
