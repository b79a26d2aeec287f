/*
 * Accepts each emitted value, null included, and ignores it without suspending.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitterB : FlowCollector<Any?> {
    override suspend fun emit(value : Any?) { }
}
