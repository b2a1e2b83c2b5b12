/*
 * Builds the home screen's lazy list by adding rows to the given LazyListScope in a fixed
 * top-to-bottom order. The order runs from a section header, through sections, offer, promo and
 * paywall rows, to history and a footer. Each row is a small renderer object built from the
 * Loadable and State values passed to the constructor and run in the item's scope. Some rows are
 * conditional: an error notice for retryable load errors, offer and promo rows gated by the
 * current time, and one paywall row shown only when extras are off. Nothing is kept between calls,
 * so every invoke rebuilds the whole list.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.api.ApiException
import app.navigation.Navigator
import app.promo.isOfferActive
import app.promo.isPromoValid
import app.promo.ReportContentLambda
import app.promo.ScreenComposables
import app.state.Loadable
import com.syririx.scanner.data.model.AppConfig

internal class HomeListContent(
    private val loadState: Loadable,
    private val configState: Loadable,
    private val showExtras: Boolean,
    private val scrollState: Navigator,
    private val selectedState: State<*>,
    private val searchQuery: String,
    private val context: Context,
    private val adState: Loadable,
    private val spinState: State<*>,
    private val history: Loadable,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The cast allows null, so a missing config just drops the offer and promo rows below.
        // Data of any other type throws ClassCastException.
        val config = configState.data as AppConfig?
        scope.item { SectionRenderer(6, scrollState, selectedState, searchQuery)(this) }
        // The notice appears only when the error is non-null and isRetryableError accepts it.
        // Other errors add no row here.
        val error = loadState.error as ApiException?
        if (error != null && app.promo.UiComponents.isRetryableError(error)) {
            scope.item(content = ComposableItems.errorNotice)
        }
        scope.item { HomeSectionRenderer(loadState, scrollState, 2)(this) }
        // Both checks read the clock when the list is rebuilt, so an offer or promo that expires
        // stays visible until the next invoke.
        config?.offer?.takeIf { isOfferActive(it, System.currentTimeMillis()) }
            ?.let { offer -> scope.item(key = "offer") { ReportContentLambda(offer, 7, context)(this) } }
        config?.promo?.takeIf { isPromoValid(it, System.currentTimeMillis()) }
            ?.let { promo ->
                scope.item(key = "promo_${promo.id}") { ScreenComposables(10, promo)(this) }
            }
        scope.item { PaywallContent(scrollState, 5)(this) }
        scope.item { PaywallContent(scrollState, 6)(this) }
        scope.item { ReportContentLambda(loadState, 8, adState)(this) }
        scope.item { PaywallContent(scrollState, 7)(this) }
        scope.item { PaywallContent(scrollState, 8)(this) }
        scope.item { PaywallContent(scrollState, 9)(this) }
        scope.item { PaywallContent(scrollState, 3)(this) }
        // This paywall row is added only when showExtras is false.
        if (!showExtras) {
            scope.item { PaywallContent(scrollState, 4)(this) }
        }
        scope.item { SectionRenderer(7, loadState, spinState, scrollState)(this) }
        scope.item(content = ComposableItems.sectionBreak)
        scope.item { HomeSectionRenderer(history, scrollState, 0)(this) }
        scope.item { HomeSectionRenderer(loadState, scrollState, 1)(this) }
        scope.item(content = ComposableItems.footer)
    }
}
