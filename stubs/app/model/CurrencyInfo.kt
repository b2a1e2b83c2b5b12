// Stand-in name: kotlin.Pair as the help topics table (app.promo.HelpContent) builds it from Java; a nested pair
// hands on as a nested kotlin.Pair.
package app.model

class CurrencyInfo(private val first: Any?, private val second: Any?) {
    /** The real pair, nested pairs included. */
    fun toPair(): Pair<Any?, Any?> = Pair(first, (second as? CurrencyInfo)?.toPair() ?: second)
}
