package app.scanner.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import app.alert.AlertContext
import app.background.Localizer.localize
import app.theme.AppColors
import com.syririx.scanner.data.local.Holding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The holding form as the hand-driven filter screens call it. */
object HoldingScreens {
    /** [app.scanner.ui.HoldingForm] of [holding]: [onDelete] is handed the holding, [onSave] the edited one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun HoldingForm(holding: Holding, onDismiss: Function0<*>, onDelete: Function1<*, *>, onSave: Function1<*, *>, composer: P.q_2, changed: Int) =
        composer.compose {
            HoldingForm(holding, { onDismiss() }, { (onDelete as (Holding) -> Any?)(holding) }) { (onSave as (Holding) -> Any?)(it) }
        }
}

/** Fixed composable slots of the filter screens: the search field's placeholder and icon, the journal trade's button. */
object ScreenSingletons {
    @JvmField
    val searchPlaceholder: @Composable () -> Unit = { Text(localize("Search")) }

    @JvmField
    val searchLeadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }

    /** The label of the button that deletes a journal trade (DelayedActionRunner kind 8). */
    @JvmField
    val journalButtonContent: @Composable RowScope.() -> Unit = { Text(localize("Delete trade"), color = AppColors.danger) }
}

/** Picks the activity-alert side [value] ("all", "bullish" or "bearish"); [kind] 0 is the row's tap, 1 the radio's. */
class DirectionAction(private val scope: CoroutineScope, private val container: AlertContext, private val value: String, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        scope.launch { container.prefs.setAlertSide(value) }
    }
}

/** Turns the activity-alert source [value] (whale, ready, flow, moves) on or off in the stored set. */
class AlertTypeToggle(private val kind: Int, private val scope: CoroutineScope, private val container: AlertContext, private val value: String) :
    (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        val sources = container.prefs.alertSources.value
        scope.launch { container.prefs.setAlertSources(if (on) sources + value else sources - value) }
    }
}
