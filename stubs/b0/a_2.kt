// Stand-in name: compose-ui's ComposedModifierKt as the hand-driven Compose code calls it.
@file:Suppress("UNCHECKED_CAST")

package b0

import P.q_2
import X.ComposerBlock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

object a_2 {
    /** `composer.materialize(modifier)` (materializeModifier, which Kotlin source can't reach) */
    @JvmStatic
    fun c(composer: q_2, modifier: Modifier): Modifier = composer.real.materialize(modifier)

    /** `modifier.composed(factory)`; the hand-written factory gets the wrapped composer. */
    @JvmStatic
    fun a(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(factory = ComposerBlock.slot<@Composable Modifier.() -> Modifier>(factory))
}
