/*
 * Flow completing without emitting; reading either lateinit field before assignment throws.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorI : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = Unit
    lateinit var inner: Function<*>
    lateinit var children: Array<Flow<*>>
}
