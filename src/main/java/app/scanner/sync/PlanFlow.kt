package app.scanner.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [upstream] passed on through a [PlanAwareCollector] of the given mode. */
class PlanFlow(private val mode: Int, private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(PlanAwareCollector(collector, mode))
}
