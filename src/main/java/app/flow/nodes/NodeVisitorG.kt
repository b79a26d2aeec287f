/*
 * Int flow whose collect body is empty, so collectors receive nothing.
 */
package app.flow.nodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NodeVisitorG : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {

    }
}
