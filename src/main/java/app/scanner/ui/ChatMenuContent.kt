/*
 * Holds the four label slots of the chat message menu as RowScope composables. Each label is
 * localized when it is drawn. Only the Block label sets a colour, AppColors.Danger.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.background.Localizer.localize
import app.theme.AppColors

/** The button labels of the chat message menu ([ChatMessageContent]). */
object ChatMenuContent {
    val copyLabel: @Composable RowScope.() -> Unit = { Text(localize("Copy")) }
    val reportLabel: @Composable RowScope.() -> Unit = { Text(localize("Report")) }
    val blockLabel: @Composable RowScope.() -> Unit = { Text(localize("Block"), color = AppColors.Danger) }
    val closeLabel: @Composable RowScope.() -> Unit = { Text(localize("Close")) }
}
