// Stand-in name: compose-runtime's ComposableLambdaKt as the hand-driven Compose code calls it. The hand-written
// blocks take the wrapped composer P.q_2, so each is handed to the runtime inside a ComposerBlock.
package X

import P.q_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object f_2 {
    /** `rememberComposableLambda(key, tracked = true, block)` */
    @JvmStatic
    fun b(key: Int, block: Any, composer: q_2): ComposableLambda {
        val remember: @androidx.compose.runtime.Composable () -> ComposableLambda =
            { rememberComposableLambda(key, true, ComposerBlock.of(block)) }
        @Suppress("UNCHECKED_CAST")
        return (remember as (androidx.compose.runtime.Composer, Int) -> ComposableLambda)(composer.real, 0)
    }
}
