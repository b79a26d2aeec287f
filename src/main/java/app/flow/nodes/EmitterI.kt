/*
 * Collector that ignores each emitted value and returns at once.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitterI : FlowCollector<Any?> {
    override suspend fun emit(value : Any?) { }
}
