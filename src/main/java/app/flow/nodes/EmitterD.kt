/*
 * Discards whatever is emitted to it; emit returns at once.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitterD : FlowCollector<Any?> {
    override suspend fun emit(value : Any?) { }
}
