package screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.promo.UiComponents
import app.scanner.ui.compose

/** List sections, called in compiled form. */
object ListScreensKt {
    /** A card titled [title] with one bullet line per item (DetailSectionEffect case 4). */
    @JvmStatic
    fun ListSection(title: String?, items: List<*>?, composer: Composer, changed: Int) = compose(composer) {
        UiComponents.SectionCard(title) { items.orEmpty().forEach { Text("• $it", fontSize = 14.sp) } }
    }
}
