/*
 * Collector that accepts any value, including null, and discards it.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitterA : FlowCollector<Any?> {
    override suspend fun emit(value : Any?) { }
}
