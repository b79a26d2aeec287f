/*
 * Collector whose emit body is empty, so every value is dropped.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitterC : FlowCollector<Any?> {
    override suspend fun emit(value : Any?) { }
}
