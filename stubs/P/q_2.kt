// Stand-in name: the obfuscated name the hand-driven Compose code gives the Composer. A thin wrapper over the real
// androidx.compose.runtime.Composer; each member hands on to it.
@file:OptIn(InternalComposeApi::class)

package P

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

class q_2(@JvmField val real: Composer) {
    /** `skipping` */
    fun C(): Boolean = real.skipping

    /** `skipToGroupEnd()` */
    fun P() = real.skipToGroupEnd()

    /** `rememberedValue()` */
    fun L(): Any? = real.rememberedValue()

    /** `updateRememberedValue(value)` */
    fun f0(value: Any?) = real.updateRememberedValue(value)

    /** `changedInstance(value)` */
    fun i(value: Any?): Boolean = real.changedInstance(value)

    /** `changed(value)` */
    fun g(value: Any?): Boolean = real.changed(value)

    /** `changed(Boolean)` */
    fun h(value: Boolean): Boolean = real.changed(value)

    /** `changed(Double)` */
    fun c(value: Double): Boolean = real.changed(value)

    /** `consume(local)` */
    fun <T> l(local: CompositionLocal<T>): T = real.consume(local)

    /** `startReplaceGroup(key)` */
    fun V(key: Int) = real.startReplaceGroup(key)

    /** The runtime's `end(isNode)`: `endNode()` for a node opened by [Z], else `endReplaceGroup()`. */
    fun q(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()

    /** `startReusableNode()` */
    fun Z() = real.startReusableNode()

    /** `inserting` */
    val O: Boolean get() = real.inserting

    /** `createNode(factory)` */
    fun <T> m(factory: () -> T) = real.createNode(factory)

    /** `useNode()` */
    fun i0() = real.useNode()

    /** `currentCompositionLocalMap` */
    fun n(): CompositionLocalMap = real.currentCompositionLocalMap

    /** `compoundKeyHash` */
    val P_3: Int get() = real.compoundKeyHash

    /** Runs [content], a real composable, in the composition this composer builds. */
    @Suppress("UNCHECKED_CAST")
    fun <T> compose(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(real, 0)
}
