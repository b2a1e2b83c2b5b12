/*
 * Returns a value picked by invokeType. Code 21 builds a key from a ScanItem's market and symbol,
 * and 23 takes a Story's id. Code 28 returns the first argument as a Boolean. Any other code adds
 * the second argument, a context element, to the first context.
 */
package app.scanner.ui

import app.scanner.util.scanItemKey
import com.syririx.scanner.data.model.ScanItem
import com.syririx.scanner.data.model.Story
import kotlin.coroutines.CoroutineContext

/**
 * Two-argument lambdas picked by [invokeType]: lazy list keys and coroutine context folding steps.
 */
class PreviewDispatcher(private val invokeType: Int) {
    constructor(ignored: Int, invokeType: Int) : this(invokeType)

    operator fun invoke(first: Any?, second: Any?): Any? =
        when (invokeType) {
            21 -> {
                val item = second as ScanItem
                scanItemKey(item.market, item.symbol)
            }
            23 -> (second as Story).id
            28 -> first as Boolean
            else -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        }
}
