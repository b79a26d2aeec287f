/*
 * Accepts any value, including null, and does nothing with it.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitterE : FlowCollector<Any?> {
    override suspend fun emit(value : Any?) { }
}
