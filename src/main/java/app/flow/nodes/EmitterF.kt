/*
 * Collector that drops every emitted value, returning immediately from emit.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitterF : FlowCollector<Any?> {
    override suspend fun emit(value : Any?) { }
}
