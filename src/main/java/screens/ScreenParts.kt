package screens

import P.q_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.background.Localizer
import app.promo.ScreenComposables
import app.promo.UiComponents
import app.scanner.ui.compose
import com.syririx.scanner.data.model.ChartAiResult
import i0.colorOf

/** The AI chart analysis body (trend, bias, confidence, summary …), called in compiled form. */
object AiScreens {
    fun showAiAnalysis(result: ChartAiResult, composer: Composer, changed: Int) {
        ScreenComposables(1, result)(null, composer, changed)
    }
}

/** The onboarding Continue button, called in compiled form. */
object ContinueButtons {
    fun ContinueButton(modifier: Modifier, composer: Composer, changed: Int) = compose(composer) { app.scanner.ui.ContinueButton(modifier) }
}

/** The detail cards' rows, header, price text and the symbol search's slots, as the hand-driven code calls them. */
object ScreenParts {
    /** The symbol search field's label. */
    val searchLabel: @Composable () -> Unit = { Text(Localizer.localize("Search")) }

    /** The symbol search field's placeholder; its text is not known. */
    val searchPlaceholder: @Composable () -> Unit = {}

    /** A confirm button's label. */
    val confirmButtonContent: @Composable RowScope.() -> Unit = { Text(Localizer.localize("OK")) }

    /** A section heading; [color] (0, unspecified, where it is called) is left to the header's own colour. */
    fun SectionHeader(title: String, color: Long, composer: q_2, changed: Int) =
        composer.compose { UiComponents.SectionHeader(title) }

    /** A label/value row; [color] is a `Color` or its packed Long, and bit 2 of [default] leaves the value uncoloured. */
    fun InfoRow(label: String, value: String, color: Any, composer: q_2, changed: Int, default: Int) =
        UiComponents.renderLabelValue(label, value, colorOf(color), composer, changed, default)

    /** [value] as a price of [symbol] in [market]'s form. */
    fun formatPrice(symbol: String, value: Double, market: String): String = UiComponents.formatMarketPrice(market, value, symbol)
}
