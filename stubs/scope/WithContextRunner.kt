// Stand-in name: kotlinx.coroutines' BuildersKt as the compiled-form code calls it: `launch$default` (the
// default-argument form of CoroutineScope.launch), without its last, unused argument.
package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object WithContextRunner {
    /** `scope.launch(context, start, block)`; a null context or start is the default one. */
    @JvmStatic
    @JvmName("launch\$default")
    @Suppress("UNCHECKED_CAST")
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
}
