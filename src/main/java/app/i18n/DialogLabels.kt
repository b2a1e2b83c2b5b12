package app.i18n

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.background.Localizer
import com.syririx.scanner.data.model.ExchangeUid

/** A dialog's close button: clears the dialog's open flag ([kind] 21 is the language picker). */
class ButtonContent(private val open: MutableState<Boolean>, private val kind: Int) {
    @Composable
    operator fun invoke() = TextButton(onClick = { open.value = false }) { Text(Localizer.localize("Close")) }
}

/** The UID field's label of an exchange row ([kind] 13). */
class LabelContent(private val kind: Int, private val exchange: ExchangeUid) {
    @Composable
    operator fun invoke() = Text(exchange.name.ifBlank { Localizer.localize("Exchange") } + " UID")
}
