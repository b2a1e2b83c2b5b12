/*
 * Packs many small content and side-effect lambdas into one class. `kind` selects a branch, and
 * `first` and `second` carry that branch's two captured values, cast back to the types it expects.
 * The invoke argument is a GraphicsLayerScope, a LazyListScope, or unused, depending on the kind.
 * The list kinds add header, keyed item and footer rows in a fixed order. Kind 1 refreshes a
 * notification-access flag, and the fallback removes a pending callback.
 */
package app.promo

import android.content.Context
import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.syririx.scanner.data.model.ExchangeList
import com.syririx.scanner.data.model.FundingBoard
import com.syririx.scanner.data.model.StoryList
import app.common.MenuEntryRow
import app.common.StoryCard
import app.lists.optionKey
import app.scanner.ui.EntryCard
import app.scanner.ui.ExchangeCard
import app.scanner.ui.ExchangesHeader
import app.scanner.ui.FundingColumns
import app.scanner.ui.FundingFooter
import app.scanner.ui.FundingHeader
import app.scanner.ui.FundingRowItem
import app.scanner.ui.OptionChip
import app.scanner.ui.StoriesHeader
import app.scanner.ui.StoriesSubtitle
import app.scanner.ui.UnlockStoriesBanner
import app.scanner.ui.entryKey
import app.scanner.ui.exchangeKey
import app.scanner.ui.fundingRowKey
import app.scanner.ui.menuEntries
import app.scanner.ui.menuEntryKey
import app.scanner.ui.storyKey

/**
 * The values passed for first, second and arg must match the chosen kind. Plain casts fail at once
 * on a mismatch, but unchecked generic casts only fail later, when an element or value is read.
 */
class UiContentLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val alphaState = first as State<Float>
                val scaleState = second as State<Float>
                val layer = arg as GraphicsLayerScope
                layer.alpha = alphaState.value
                // Scaling is uniform, because both axes take the same state value.
                layer.scaleX = scaleState.value
                layer.scaleY = scaleState.value
            }
            1 -> {
                val context = first as Context
                // Below API 33 the permission check is skipped, so only the app-level notification
                // setting decides. A check result of 0 means the permission is granted.
                val hasAccess = second as MutableState<Boolean>
                // Notifications count as allowed only when the permission is held and the user has not blocked them.
                hasAccess.value = (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.POST_NOTIFICATIONS"
                ) == 0) && NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
            2 -> {
                val options = first as List<Any>
                val selectedOption = second as MutableState<Any?>
                val scope = arg as LazyListScope
                // Every chip receives the same selectedOption state, and rows are keyed by
                // optionKey so they keep their identity when the list changes.
                scope.items(options, key = optionKey) { option ->
                    OptionChip(option, selectedOption)
                }
            }
            3 -> {
                val entries = first as List<Any>
                val navController = second as NavHostController
                val scope = arg as LazyListScope
                scope.items(entries, key = entryKey) { entry ->
                    EntryCard(entry, navController)
                }
            }
            4 -> {
                val firstState = first as MutableState<Any?>
                val secondState = second as MutableState<Any?>
                val scope = arg as LazyListScope
                // menuEntries is read afresh on each invoke, and both states are handed to every
                // row.
                val entries = menuEntries
                scope.items(entries, key = menuEntryKey) { entry ->
                    MenuEntryRow(entry, firstState, secondState)
                }
            }
            5 -> {
                val storyList = first as StoryList
                val navController = second as NavHostController
                val scope = arg as LazyListScope
                // Rows go in this order: header, subtitle, one card per story with its index and
                // the whole list, then the banner.
                scope.item { StoriesHeader() }
                scope.item { StoriesSubtitle() }
                val stories = storyList.items
                scope.itemsIndexed(stories, key = storyKey) { index, story ->
                    StoryCard(index, story, storyList, navController)
                }
                // The unlock banner is added once however many stories are locked, and never for
                // an empty list, because `any` is then false.
                if (storyList.items.any { it.locked }) {
                    scope.item { UnlockStoriesBanner(navController) }
                }
            }
            6 -> {
                val board = first as FundingBoard
                val navController = second as NavHostController
                val scope = arg as LazyListScope
                // An empty board still shows the header, the column labels and the footer, with no
                // rows between them.
                scope.item { FundingHeader() }
                scope.item { FundingColumns() }
                scope.items(board.items, key = fundingRowKey) { row ->
                    FundingRowItem(row, navController)
                }
                scope.item { FundingFooter() }
            }
            7 -> {
                val exchangeList = first as ExchangeList
                val context = second as Context
                val scope = arg as LazyListScope
                // A free-access entry whose title is empty or only whitespace counts as absent.
                // The banner appears only for a non-null entry with a visible title.
                val freeAccess = exchangeList.freeAccess?.takeUnless { it.title.isBlank() }
                if (freeAccess != null) {
                    scope.item { FreeAccessBanner(context, freeAccess) }
                }
                scope.item { ExchangesHeader() }
                scope.items(exchangeList.items, key = exchangeKey) { exchange ->
                    ExchangeCard(exchange, context)
                }
                // The footer is always added, even when the exchange list has no items.
                scope.item { ExchangeListFooter(exchangeList) }
            }
            else -> {
                // This branch handles every kind above 7 and any negative kind, and it ignores
                // `arg`.
                val handlerContext = first as s5.c_2
                val resumeTask = second as Runnable
                // Drops the pending delayed resume once the waiting continuation is cancelled.
                handlerContext.c.removeCallbacks(resumeTask)
            }
        }
    }
}
