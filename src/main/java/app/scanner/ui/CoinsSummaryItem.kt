/*
 * Draws a full-width accent button for claiming coins from a summary. A tap runs a CoinsClaimClick
 * that receives the summary, the session animation and the shared state holders. SpinPanelContent
 * draws the label from the same expanded, remaining and offset values that decide whether the
 * button is enabled.
 */
package app.scanner.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.alert.AlertContext
import app.theme.AppColors
import com.syririx.scanner.data.model.CoinsSummary
import kotlinx.coroutines.CoroutineScope

/**
 * remaining and offset are fixed per instance and only affect the enabled flag and the label; the
 * click handler never receives them.
 */
class CoinsSummaryItem(private val remaining: Int, private val offset: Int, private val session: Animatable<Float, AnimationVector1D>, private val context: Context, private val scope: CoroutineScope, private val viewModel: AlertContext, private val summary: CoinsSummary, private val title: String, private val subtitle: String, private val expanded: MutableState<Boolean>, private val onExpand: MutableIntState, private val onDismiss: MutableIntState, private val selected: MutableState<Boolean?>, private val onRefresh: MutableLongState) {
    @Composable
    fun render() {
        // Reading expanded.value during composition makes the button recompose, and recompute
        // enabled, whenever that state changes.
        val isExpanded = expanded.value
        // The button is active only while collapsed, with claims remaining, at offset zero, and
        // while session.isRunning is false.
        val enabled = !isExpanded && remaining > 0 && offset == 0 && !session.isRunning
        Button(
            onClick = remember(context, scope, viewModel, summary, session, title, subtitle) {
                CoinsClaimClick(context, scope, expanded, viewModel, summary, session, onExpand, onDismiss, selected, onRefresh, title, subtitle)
            },
            modifier = Modifier.fillMaxWidth().height(56.dp),
            enabled = enabled,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(AppColors.Accent, Color.Black)
        ) {
            SpinPanelContent(expanded, remaining, offset, 0).Content()
        }
    }
}
