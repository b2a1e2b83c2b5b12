// Stand-in name: compose-runtime's ComposableLambdaKt as the hand-driven Compose code calls it. The hand-written
// blocks take the wrapped composer P.q_2, so each is handed to the runtime inside a ComposerBlock.
package X

import P.q_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object f_2 {
    /** `rememberComposableLambda(key, tracked = true, block)` */
    @JvmStatic
    fun b(key: Int, block: Any, composer: q_2): ComposableLambda =
        composer.compose { rememberComposableLambda(key, true, ComposerBlock.of(block)) }
}
