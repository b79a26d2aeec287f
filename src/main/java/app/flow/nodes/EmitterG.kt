/*
 * Emit has an empty body, so values passed here are lost.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.FlowCollector

class EmitterG : FlowCollector<Any?> {
    override suspend fun emit(value : Any?) { }
}
