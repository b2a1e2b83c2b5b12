package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.background.Localizer
import app.promo.ScreenComposables
import app.promo.UiComponents
import app.state.LoadState
import kotlinx.coroutines.CoroutineScope

/** A tile of the tools hub grid, as the grid rows call it. */
typealias GridTile = InstrumentUiModel

/** A tools hub tile's content: the card of [tile] for the user's plan [tier]; [isPremium] hides the crown. */
@Composable
fun ColumnScope.GridTileContent(tile: GridTile, tier: String, isPremium: Boolean) = InstrumentCardContent(tile, tier, isPremium)

/** A hub card's title or subtitle (the hub's table holds the words themselves, not resource ids), localized. */
@Composable
fun stringResource(text: String): String = Localizer.localize(text)

/** Counts a tool screen's opening towards a free user's interstitial, as the scanner's filter changes do. */
fun onScreenShown(context: Context, isPremium: Boolean) =
    UiComponents.onFilterChange(UiComponents.findActivity(context), isPremium)

/** The currency-strength screen's start effect: its opening counted as [onScreenShown] does. */
fun StrengthAccessEffect(context: Context, isPremium: Boolean): suspend CoroutineScope.() -> Unit =
    { onScreenShown(context, isPremium) }

/** The initial saved state of a tool screen; kind 8, the strength screen's window, starts on one day. */
fun SavedStateFactory(kind: Int): () -> MutableState<String> = { mutableStateOf("1d") }

/** The help buttons at the right of the funding, exchanges and strength headers. */
val fundingInfoButton: @Composable () -> Unit = { UiComponents.renderInfoKey("funding") }
val exchangesInfoButton: @Composable () -> Unit = { UiComponents.renderInfoKey("exchanges") }
val strengthInfoButton: @Composable () -> Unit = { UiComponents.renderInfoKey("strength") }

/** A locked feature's prompt: [text] and an upgrade button opening the paywall with [source] as its source. */
@Composable
fun renderPremiumPrompt(text: String, source: String) = UiComponents.renderTitledCard("🔒 Premium", text, source)

/** A cached load under the argument names the tool sections use; [retryAfterMs] reloads that often while shown. */
@Composable
fun <T : Any> rememberFetchState(
    cacheKey: String, clazz: Class<T>, freshnessMs: Long, retryAfterMs: Long? = null, loadingGate: suspend () -> Any?,
): LoadState<T> = UiComponents.rememberCached(cacheKey, clazz, freshnessMs, retryAfterMs) { clazz.cast(loadingGate())!! }

/**
 * [UiComponents.renderLoadState] with a hand-written content block (a class whose invoke takes the value, the
 * composer and the changed flags), handed the composer in the form it takes.
 */
@Composable
fun <T> renderLoadState(state: LoadState<T>, loadingText: String = "Loading…", content: (Any?, Any?, Any?) -> Any?) {
    UiComponents.renderLoadState(state, loadingText) { data -> content(data, composerFor(content), 0) }
}

/** The composer a hand-written block takes: the runtime's for the readable-form [ScreenComposables], wrapped for the R8-form blocks. */
@Composable
internal fun composerFor(block: Any): Any = if (block is ScreenComposables) currentComposer else P.q_2(currentComposer)
