// Stand-in name: R8's name for kotlinx.coroutines' BuildersKt; `s` is `launch` with context and start defaulted.
package r5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object B_2 {
    /** `scope.launch(block = block)` (the `$default` form; [default] 3 defaults context and start). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(scope: CoroutineScope, context: Any?, start: Any?, block: Function2<*, *, *>, default: Int): Job =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)

    /** The same for a block that Kotlin code hands in as a suspend function type. */
    @JvmStatic
    @JvmName("sSuspend")
    fun s(scope: CoroutineScope, context: Any?, start: Any?, block: suspend CoroutineScope.() -> Unit, default: Int): Job =
        scope.launch(block = block)
}
