// Stand-in name: kotlin's mapOf(vararg pairs) as the help topics table calls it from Java.
package app.util

import app.model.CurrencyInfo

object MapUtils {
    @JvmStatic
    fun mapOf(pairs: Array<CurrencyInfo>): Map<Any?, Any?> = kotlin.collections.mapOf(*pairs.map { it.toPair() }.toTypedArray())
}
