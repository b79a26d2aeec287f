/*
 * Emitted values, null included, are dropped; emit does no work.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitterJ : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { }
}
