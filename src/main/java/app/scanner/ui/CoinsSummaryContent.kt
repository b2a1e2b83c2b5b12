/*
 * Lays out the coins screen as a fixed sequence of lazy-list entries, all built from the same
 * summary. It passes the shared state holders, clipboard, coroutine scope, repository and
 * navigation down to each section builder.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.syririx.scanner.data.model.CoinsSummary
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.alert.AlertContext
import androidx.compose.ui.platform.ClipboardManager
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the sections of the coins screen's lazy column from [summary].
 */
class CoinsSummaryContent(
  private val summary: CoinsSummary,
  private val context: Context,
  private val busy: MutableState<Any>,
  private val selectedPlan: MutableState<Any>,
  private val clipboard: ClipboardManager,
  private val codeCopiedMessage: String,
  private val plan: String,
  private val navController: NavController,
  private val giftEmail: MutableState<Any>,
  private val giftAmount: MutableState<Any>,
  private val scope: CoroutineScope,
  private val repository: AlertContext,
  private val coinsSentMessage: String,
  private val giftNavController: Any,
) {
  /**
   * Each listScope.item call appends one entry, so the call order here is the on-screen order. The
   * conversion section is called as an extension on the scope, not inside item, so it adds its own
   * entries.
   */
  operator fun invoke(listScope: LazyListScope) {
    listScope.item {
      DrawSkeleton()
    }

    listScope.item {
      SpinScreenBuilder(summary, 6)(this)
    }

    // These generic casts are unchecked under erasure. Callers must keep a Boolean in busy and a
    // String or null in selectedPlan, or a ClassCastException appears later wherever the value is
    // read.
    listScope.CoinsConversionSection(summary, context, busy as MutableState<Boolean>, selectedPlan as MutableState<String?>)

    listScope.item {
      InviteFriendsSectionLambda(summary, clipboard, context, codeCopiedMessage, 0)()
    }

    listScope.item {
      SpinPromoContent(1, summary, plan, navController).ItemContent(this)
    }

    listScope.item {
      // The same busy holder goes to the conversion section too, so both sections see one flag.
      // The NavController cast is checked and throws at once if giftNavController is another type.
      GiftCoinsContent(1, summary, giftEmail as MutableState<String>, giftAmount as MutableState<String>, scope, repository, context, coinsSentMessage, giftNavController as NavController, busy as MutableState<Boolean>).ItemContent(this)
    }

    listScope.item {
      SpinScreenBuilder(summary, 7)(this)
    }

    // History rows only when there is history to show.
    if (summary.history.isNotEmpty()) {
      listScope.item {
        SpinScreenBuilder(summary, 8)(this)
      }
    }

    listScope.item {
      RegisterScreenContent()
    }
  }
}
