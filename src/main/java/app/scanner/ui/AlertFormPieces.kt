package app.scanner.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The lock shown beside a premium-only choice. */
val LockIcon: ImageVector get() = Icons.Filled.Lock

/** The threshold field's label for the alert type [typeId]. */
@Composable
fun ThresholdLabel(typeId: String) = Text(
    when {
        typeId.startsWith("price") -> "Price"
        typeId.startsWith("rsi") -> "RSI level"
        typeId.startsWith("score") -> "Score (0–100)"
        else -> "Value"
    }
)
