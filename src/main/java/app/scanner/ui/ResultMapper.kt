/*
 * Maps one input to a result chosen by kind. Most kinds cast the input and return its id, symbol
 * or key. The others configure a keyframe animation, add two list items, pop navigation up to
 * "home", or format a range.
 */
package app.scanner.ui

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavOptionsBuilder
import com.syririx.scanner.data.local.Holding
import com.syririx.scanner.data.local.JournalTrade
import com.syririx.scanner.data.model.ActivityEvent
import com.syririx.scanner.data.model.Exchange
import com.syririx.scanner.data.model.FundingRow
import com.syririx.scanner.data.model.Instrument
import com.syririx.scanner.data.model.NewsItem
import com.syririx.scanner.data.model.Quote

class ResultMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> (input as Quote).symbol
        // Sets a 5000 ms animation that holds 0 until 4200 ms, swings between -2.5 and 2.5 every
        // 100 ms until 4600, reaches -1.5 at 4700 and returns to 0 at 4800.
        1 -> { (input as KeyframesSpec.KeyframesSpecConfig<Float>).run { durationMillis = 5000; 0f at 0; 0f at 4200; -2.5f at 4300; 2.5f at 4400; -2.5f at 4500; 2.5f at 4600; -1.5f at 4700; 0f at 4800 }; Unit }
        2 -> (input as ActivityEvent).id
        3 -> { val listScope = input as LazyListScope
            listScope.item { DefaultProfileHeader() }
            listScope.item { CoinsSection() } }
        4 -> (input as JournalTrade).id
        // Formats the second and third elements with formatSlot and joins them with a dash, so
        // second 9 and third 17 give formatSlot(9), the dash, then formatSlot(17).
        5 -> (input as Triple<*, *, *>).let { range -> (range.second as Number).toInt().formatSlot() + ("\u2013" + (range.third as Number).toInt().formatSlot()) }
        6 -> (input as Triple<*, *, *>).let { range -> (range.second as Number).toInt().formatSlot() + ("\u2013" + (range.third as Number).toInt().formatSlot()) }
        7 -> (input as Pair<*, *>).first
        8 -> (input as NewsItem).id
        9 -> (input as NavOptionsBuilder).popUpTo("home")
        10 -> (input as Instrument).symbol
        11 -> ((input as Triple<*, *, *>).first as Holding).id
        // first() throws NoSuchElementException when the list is empty.
        12 -> (input as List<InstrumentUiModel>).first().key
        13 -> (input as FundingRow).symbol
        14 -> (input as Exchange).id
        else -> input as? kotlinx.coroutines.Job
    }
}
