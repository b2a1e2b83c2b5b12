package widgets

import P.q_2
import X.ComposerBlock
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.background.Localizer
import app.promo.UiComponents
import screens.ScreenParts

/** Button contents of SmcContentLambda's alert kinds (4, 5 and the default one); no code builds those kinds. */
object HoursList {
    /** The alerts icon button's bell. */
    val alertsButtonContent: @Composable () -> Unit = { Text("🔔") }

    /** Kind 5's button; its label is not known. */
    val primaryActionContent: @Composable RowScope.() -> Unit = {}

    /** The default kind's button; its label is not known. */
    val secondaryActionContent: @Composable RowScope.() -> Unit = {}
}

/** A dialog with a title, a message and an OK button that dismisses it (SmcContentLambda kind 6). */
object InfoDialogs {
    fun InfoDialog(title: String, message: String, onDismiss: () -> Any?, composer: q_2, changed: Int) = composer.compose {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton({ onDismiss() }) { Text(Localizer.localize("OK")) } },
            title = { Text(title) },
            text = { Text(message) },
        )
    }
}

/** A screen with a back arrow, [title] and the hand-driven [content] below (SmcContentLambda kind 9). */
object SymbolListHolder {
    fun Content(title: String, onBack: () -> Any?, content: Function2<*, *, *>, composer: q_2, changed: Int) = composer.compose {
        Column {
            UiComponents.ScreenHeader(title, { onBack() })
            ComposerBlock.slot<@Composable () -> Unit>(content)()
        }
    }
}

/** The Smart Money card's price list formatter: a level of [symbol] in [market]'s form ([kind] tells its two uses apart). */
class PriceFormatter(private val symbol: String, private val market: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(level: Any?): Any? = ScreenParts.formatPrice(symbol, level as Double, market)
}
