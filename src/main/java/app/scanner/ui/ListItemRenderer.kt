/*
 * Draws one lazy-list row whose type depends on mode. Modes 0 and 1 show a String as an OptionRow
 * that passes the item to a callback. Any other mode shows a key/label Pair as a FilterChip that
 * toggles the key in a shared selection set.
 */
package app.scanner.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.theme.AppColors

class ListItemRenderer(
    val mode: Int,
    val items: List<Any?>,
    val target: Any,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        i: Int
    ) {
        // items and target must match the mode: Strings with a (String) -> Unit for modes 0 and 1,
        // and Pairs of Strings with a MutableState<Set<String>> otherwise. A mismatch throws
        // ClassCastException.
        when (mode) {
            0 -> { val item = items.get(i) as String
                OptionRow(
                    item,
                    { (target as (String) -> Unit)(item) }
                )
            }
            1 -> { val item = items.get(i) as String
                OptionRow(
                    item,
                    { (target as (String) -> Unit)(item) }
                )
            }
            else -> { val entry = items.get(i) as Pair<*, *>
                val key = entry.first as String
                val label = entry.second as String
                val selection = target as MutableState<Set<String>>
                // Clicking toggles by assigning a new set. With {"a"}, clicking "a" gives {} and
                // clicking "b" gives {"a","b"}.
                FilterChip(
                    selected = selection.value.contains(key),
                    onClick = {
                        selection.value = if (key in selection.value) selection.value - key else selection.value + key
                    },
                    label = { Text(label) },
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = AppColors.accent.copy(alpha = 0.18f),
                        selectedLabelColor = AppColors.accent
                    )
                )
            }
        }
    }
}
