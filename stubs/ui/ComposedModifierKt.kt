// Stand-in names: the compiled-form code's names for compose-ui's ComposedModifierKt and its materializeModifier
// (which Kotlin source can't reach from ui 1.9); each hands on to `Composer.materialize`.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ComposedModifierKt {
    /** `composer.materialize(modifier)` */
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** `materialize(modifier)` */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)

/** `modifier.composed(factory)` with a hand-written compiled-form factory `(Modifier, composer, changed) -> Modifier`. */
fun Modifier.composed(factory: Function3<*, *, *, *>): Modifier = b0.a_2.a(this, factory)
