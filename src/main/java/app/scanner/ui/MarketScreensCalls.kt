package app.scanner.ui

import androidx.compose.runtime.Composer
import app.promo.UiComponents
import com.syririx.scanner.data.model.CalendarEvent

/** The market screens' pieces as the hand-driven code calls them, `MarketScreensKt.x(…, composer, changed)`. */
object MarketScreensKt {
    /** A card titled [title] with one label/value row per entry of [fundamentals] (DetailSectionEffect case 11). */
    @JvmStatic
    fun FundamentalsTable(title: String?, fundamentals: Map<*, *>?, composer: Composer, changed: Int) = compose(composer) {
        UiComponents.SectionCard(title) {
            fundamentals.orEmpty().forEach { (key, value) -> UiComponents.renderLabelValue(key.toString(), value?.toString() ?: "—") }
        }
    }

    /** [CalendarEventRow] (DetailSectionEffect case 12). */
    @JvmStatic
    fun CalendarEventRow(event: CalendarEvent?, onClick: (() -> Unit)?, composer: Composer, changed: Int) =
        compose(composer) { CalendarEventRow(event!!, onClick!!) }
}
