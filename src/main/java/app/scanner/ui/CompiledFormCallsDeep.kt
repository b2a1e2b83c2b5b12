package app.scanner.ui

import P.q_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.syririx.scanner.data.model.GoldMarket
import com.syririx.scanner.data.model.GoldReport

/** `DeepAnalysisScreen(symbol, composer, changed)` as the route table calls it ("gold_deep", "btc_deep"). */
fun DeepAnalysisScreen(symbol: String, composer: Composer, changed: Int) = compose(composer) { DeepAnalysisScreen(symbol) }

/** `RiskCalculatorScreen(composer, changed)` as the route table calls it ("risk"). */
fun RiskCalculatorScreen(composer: Composer, changed: Int) = compose(composer) { RiskCalculatorScreen() }

/** The deep analysis screen's top-level names as the hand-driven code reads them, `DeepAnalysisScreen.X`. */
object DeepAnalysisScreen {
    /** The report's section keys and labels. */
    val SECTION_LABELS: List<Pair<String, String>> get() = app.scanner.ui.SECTION_LABELS

    /** The colour of a verdict or effect text: [sentimentColor]. */
    fun verdictColor(value: String): Color = sentimentColor(value)

    /** [VerdictCard] with the hand-driven code's composer. */
    fun VerdictCard(report: GoldReport, isBitcoin: Boolean, composer: q_2, changed: Int) =
        composer.compose { app.scanner.ui.VerdictCard(report, isBitcoin) }

    /** [MarketCard] with the runtime's composer. */
    fun GoldMarketCard(market: GoldMarket?, tag: String?, composer: Composer, changed: Int) =
        compose(composer) { MarketCard(market!!, tag!!) }
}
