package app.scanner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.UiComponents
import app.theme.AppColors

/**
 * Content of the "Popular" section, selected by a kind code.
 *
 * kind = 0 -> lazy list item holding the "Popular" section card
 * any other kind -> the card's rows: [baseValue] converted from the selected code into every
 * other code that has a value, each row followed by a divider
 */
class SectionContentLambda(
    val values: Map<String, Double>,
    val selectedState: MutableState<String>,
    val baseValue: Double,
    val selectionState: MutableState<String>,
    val kind: Int
) : @Composable (Any) -> Unit {
    /** The erased entry the lazy list and the card call: the Compose compiler writes no such bridge for a class. */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = compose(composer as Composer) { invoke(scope!!) }

    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // "Popular" section card whose content is the conversion rows
                UiComponents.SectionCard(
                    "Popular",
                    content = SectionContentLambda(
                        values,
                        selectedState,
                        baseValue,
                        selectionState,
                        1
                    )
                )
            }
            else -> {
                // Read once so the filter and every conversion use the same source code during
                // this composition.
                val selected = selectedState.value
                // Rows follow CURRENCY_CODES order. The selected code and codes without a value
                // are left out. A null conversion skips the row and its divider.
                CURRENCY_CODES
                    .filter { it != selected && values.containsKey(it) }
                    .forEach { code ->
                        val converted = convert(
                            values,
                            baseValue,
                            selected,
                            code
                        ) ?: return@forEach
                        // A tap writes the code to selectionState, not selectedState, so the rows
                        // stay as they are until the caller acts.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { selectionState.value = code }
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The fixed 32dp width keeps the code column aligned whatever the
                            // symbol's length.
                            Text(
                                text = symbolFor(code),
                                modifier = Modifier.width(32.dp),
                                fontSize = 18.sp
                            )
                            // Weight 1 takes the leftover width, pushing the amount to the row's
                            // end.
                            Column(modifier = Modifier.weight(1F)) {
                                Text(
                                    text = code,
                                    fontWeight = FontWeight.SemiBold
                                )
                                // One line keeps long display names from changing the row height.
                                Text(
                                    text = displayNameFor(code),
                                    color = AppColors.textSecondary,
                                    fontSize = 11.sp,
                                    maxLines = 1
                                )
                            }
                            Text(
                                text = formatAmount(converted),
                                fontWeight = FontWeight.Medium
                            )
                        }
                        // Every row gets a divider, including the last.
                        HorizontalDivider()
                    }
            }
        }
    }
}
