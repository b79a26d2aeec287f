/*
 * Accepts any value, null included, and discards it without side effects.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitterH : FlowCollector<Any?> {
    override suspend fun emit(value : Any?) { }
}
