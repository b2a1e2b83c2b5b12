// Stand-in name: an R8 outline class (placed by R8 in this package; not ads code) holding tails of inlined Compose
// calls as the hand-driven code calls them; each hands on to the real runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.ads

import P.q_2
import P.y_2
import app.background.Localizer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import kotlinx.coroutines.CoroutineScope

object tq {
    /** The tail of `Updater.set(compositeKeyHash, SetCompositeKeyHash)`: remember the hash, then apply it to the node. */
    @JvmStatic
    fun s(hash: Int, composer: q_2, value: Int, setter: Function2<*, Int, Unit>) =
        ComposeOutlines.setCompositeKeyHash(hash, composer.real, value, setter)

    /** [s] as the compiled-form code calls it, with the runtime's own Composer. */
    @JvmStatic
    fun s(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) =
        ComposeOutlines.setCompositeKeyHash(hash, composer, value, setter)

    /** The remembered part of `rememberCoroutineScope()`: the scope's canceller, stored in the slot table. */
    @JvmStatic
    fun i(scope: CoroutineScope, composer: q_2): y_2 =
        y_2(CompositionScopedCoroutineScopeCanceller(scope)).also { composer.real.updateRememberedValue(it) }

    /** `Localizer.localize(text)` in a replaceable group [key]; [isNode] is the group end's flag (false). */
    @JvmStatic
    fun l(composer: q_2, key: Int, text: String, composer2: q_2, isNode: Boolean): String {
        composer.V(key)
        val localized = composer2.compose { Localizer.localize(text) }
        composer2.q(isNode)
        return localized
    }

    /** A data-class `toString` tail: `sb.append(value).append(end)`. */
    @JvmStatic
    fun m(sb: StringBuilder, value: Float, end: Char): String = sb.append(value).append(end).toString()
}
