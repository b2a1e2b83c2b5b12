// Stand-in name: ComposableLambdaImpl's constructor as the hand-driven Compose code calls it (key, block, tracked).
package X

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** `composableLambdaInstance(key, tracked, block)` */
fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, ComposerBlock.of(block))
