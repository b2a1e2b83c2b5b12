/*
 * Adds one FilterChip per key-and-label pair to a lazy list. A chip is marked selected when its
 * key equals selectedKey, and shows a check icon when predicate accepts its key.
 */
package app.promo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import app.theme.AppColors.Accent

fun LazyListScope.promoTabItems(
    items: List<Pair<String, String>>,
    predicate: (String) -> Boolean,
    selectedKey: String,
    onItemClick: (String) -> Unit,
    onItemLongClick: (String) -> Unit
) {
    this.items(items) { (key, label) ->
        val checked = predicate(key)
        FilterChip(
            selected = selectedKey == key,
            onClick = { if (checked) onItemClick(key) else onItemLongClick(key) },
            label = { Text(label) },
            leadingIcon = if (checked) {
                { Icon(Icons.Filled.Check, contentDescription = null) }
            } else {
                // Chips the predicate rejects pass no leading icon, so they show only their label.
                null
            },
            colors = FilterChipDefaults.filterChipColors(
                selectedContainerColor = Accent.copy(alpha = 0.18f),
                selectedLabelColor = Accent
            )
        )
    }
}
