/*
 * Draws a section inside a column: a full-width outlined button, a gap and then an option picker.
 * The button's click runs StateAction on sourceState, and its label comes from ButtonLabel over
 * the list and error states. The picker lists SectionOptions.options with text.value as the
 * current choice, and its select, filter and navigation handlers are remembered.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.localization.NavigatorAction
import app.localization.StateAction
import app.navigation.Navigator
import app.promo.ButtonLabel
import app.promo.StateSetter

internal class SectionCardContent(
    private val text: MutableState<String>,
    private val expanded: Boolean,
    private val textStyle: Navigator,
    private val sourceState: MutableState<*>,
    private val listState: MutableState<*>,
    private val errorState: MutableState<*>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        OutlinedButton(
            onClick = remember { StateAction(sourceState, 17) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            ButtonLabel(listState, errorState, 1)(this)
        }
        Spacer(Modifier.height(8.dp))
        app.promo.UiComponents.renderOptionPicker(
            SectionOptions.options,
            text.value,
            remember(text) { StateSetter(text, 2) },
            remember(expanded) { OptionFilter(0, expanded) },
            remember(textStyle) { NavigatorAction(textStyle, 2) },
            PaddingValues(0.dp),
        )
    }
}
