// Stand-in name: kotlinx.coroutines' BuildersKt as the hand-driven Java code calls it: `launch$default` with its last,
// unused argument (the library's own is synthetic, so Java can't call it); hands on to WithContextRunner.
package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object BuildersKt {
    /** `scope.launch(context, start, block)`; a null context or start is the default one. */
    @JvmStatic
    @JvmName("launch\$default")
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int, unused: Any?): Job =
        WithContextRunner.launchDefault(scope, context, start, block, mask)
}
