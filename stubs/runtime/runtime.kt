// Stand-in names: the decompiled-form code's names for compose-runtime's static helpers and for the Composer's
// end(isNode) (private in ComposerImpl); each hands on to the real runtime.
package runtime

import P.d_2
import androidx.compose.runtime.Composer

/** The runtime's `end(isNode)`: `endNode()` for a node opened by startReusableNode, else `endReplaceGroup()`. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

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
