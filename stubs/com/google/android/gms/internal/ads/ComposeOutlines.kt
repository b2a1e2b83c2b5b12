// Stand-in name: the readable twin of the R8 outline class tq, as the compiled-form Compose code calls it with the
// runtime's own Composer.
@file:Suppress("UNCHECKED_CAST")

package com.google.android.gms.internal.ads

import androidx.compose.runtime.Composer

object ComposeOutlines {
    /** The tail of `Updater.set(compositeKeyHash, SetCompositeKeyHash)`: remember the hash, then apply it to the node. */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }
}
