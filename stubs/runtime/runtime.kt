// Stand-in names: the compiled-form code's names for compose-runtime's static helpers and for the Composer's
// members the hand-driven code calls that Composer lacks (end(isNode), nextSlot(), getSkipping() …); each hands on to
// the real runtime.
package runtime

import P.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** The runtime's `end(isNode)`: `endNode()` for a node opened by startReusableNode, else `endReplaceGroup()`. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** ComposerImpl's `nextSlot()` as the remember pattern uses it: `rememberedValue()`. */
fun Composer.nextSlot(): Any? = rememberedValue()

/** `skipping`, read through its getter's name. */
fun Composer.getSkipping(): Boolean = skipping

/** `currentCompositionLocalMap`, read as a call. */
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

object ComposerKt {
    /** `Updater(composer).set(value, setter)` */
    @JvmStatic
    fun set(composer: Composer, setter: Function2<*, *, Unit>, value: Any?) = d_2.V(composer, setter, value)

    /** `updateChangedFlags(flags)` */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = d_2.Z(flags)
}

object RecomposeFlags {
    /** `updateChangedFlags(flags)` */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = d_2.Z(flags)
}

object Compose {
    /** `updateChangedFlags(flags)` */
    @JvmStatic
    fun hashOf(flags: Int): Int = d_2.Z(flags)
}
