/*
 * Shows the AI recommendations block inside a column. It shows a paywall button, a hint, a request
 * button or a spinner, depending on unlock state, trade count and loading state. Any insight text
 * already fetched is rendered as markdown below.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.alert.AlertContext
import app.promo.UiComponents.PrimaryButton
import app.promo.renderMarkdown
import kotlinx.coroutines.CoroutineScope
import app.theme.AppColors

@Composable
fun ColumnScope.RecommendationSection(
    isUnlocked: Boolean,
    navigator: NavController,
    stats: JournalListState,
    scope: CoroutineScope,
    trades: List<*>,
    viewModel: AlertContext,
    isLoading: MutableState<Boolean>,
    insightText: MutableState<String?>
) {
        Text(
            "Personal recommendations based on your statistics.",
            color = AppColors.textSecondary,
            fontSize = 13.sp
        )
        Spacer(Modifier.height(8.dp))

        // Only the first matching branch is drawn, checked in this order. A locked user sees the
        // paywall button whatever the trade count is. With 4 closed trades an unlocked user sees
        // the hint. With 5 or more, the button shows while isLoading is false and the spinner
        // shows while it is true.
        if (!isUnlocked) {
            PrimaryButton(
                "Unlock AI coaching",
                onClick = { navigator.navigate("paywall?source=recommendations") }
            )
        } else if (stats.closedTradeCount < 5) {
            Text("Log at least 5 closed trades first.", color = AppColors.textSecondary)
        } else if (!isLoading.value) {
            Button(onClick = { requestInsight(scope, isLoading, stats, trades, viewModel, insightText) }) {
                Text("Get recommendations")
            }
        } else {
            CircularProgressIndicator(color = AppColors.accent)
        }

        // This runs after every branch, so a non-null insight stays visible even while locked,
        // below 5 trades, or during a new request.
        val value = insightText.value
if (value != null) {
            Spacer(Modifier.height(8.dp))
            renderMarkdown(value)
        }
}
