// Stand-in name: the runtime's remembered coroutine-scope holder (CompositionScopedCoroutineScopeCanceller, internal).
// Holds the real one, which cancels the scope when the composition forgets it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope

class y_2 internal constructor(private val real: CompositionScopedCoroutineScopeCanceller) : RememberObserver by real {
    /** `coroutineScope` */
    @JvmField
    val a: CoroutineScope = real.coroutineScope
}
