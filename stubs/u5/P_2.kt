// Stand-in name: R8's name for kotlinx.coroutines.flow's FlowKt; `i` is distinctUntilChanged.
package u5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object P_2 {
    @JvmStatic
    fun <T> i(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
