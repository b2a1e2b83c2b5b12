package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.syririx.scanner.data.model.CoinsSummary
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.alert.AlertContext
import androidx.compose.ui.platform.ClipboardManager as ChatNavHost
import kotlinx.coroutines.CoroutineScope as AlertRepository

/**
 * Builds the sections of the coins screen's lazy column from [summary].
 */
class CoinsSummaryContent(
  private val summary: CoinsSummary,
  private val context: Context,
  private val fetchByBase: MutableState<Any>,
  private val chartScope: MutableState<Any>,
  private val preferences: ChatNavHost,
  private val title: String,
  private val subtitle: String,
  private val navController: NavController,
  private val sortState: MutableState<Any>,
  private val filterState: MutableState<Any>,
  private val theme: AlertRepository,
  private val repository: AlertContext,
  private val currency: String,
  private val format: Any,
) {
  /**
   * Items are added in this order and render top to bottom. Each call adds the full set to the
   * scope from the current summary. When history is empty, the history item is left out entirely
   * rather than drawn empty, so the final item follows the previous section directly.
   */
  operator fun invoke(scope: LazyListScope) {
    scope.item {
      DrawSkeleton()
    }

    scope.item {
      SpinScreenBuilder(summary, 6)(this)
    }

    scope.CoinsConversionSection(summary, context, fetchByBase as MutableState<Boolean>, chartScope as MutableState<String?>)

    scope.item {
      InviteFriendsSectionLambda(summary, preferences, context, title, 0)()
    }

    scope.item {
      SpinPromoContent(1, summary, subtitle, navController).ItemContent(this)
    }

    scope.item {
      GiftCoinsContent(1, summary, sortState as MutableState<String>, filterState as MutableState<String>, theme, repository, context, currency, format as NavController, fetchByBase as MutableState<Boolean>).ItemContent(this)
    }

    scope.item {
      SpinScreenBuilder(summary, 7)(this)
    }

    // History rows only when there is history to show.
    if (summary.history.isNotEmpty()) {
      scope.item {
        SpinScreenBuilder(summary, 8)(this)
      }
    }

    scope.item {
      RegisterScreenContent()
    }
  }
}
