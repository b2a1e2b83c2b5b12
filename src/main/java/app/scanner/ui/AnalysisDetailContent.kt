/*
 * Builds the scrollable report for one analysis by appending a fixed sequence of items to a
 * LazyListScope. Because the class implements Function1<LazyListScope, Unit>, an instance can be
 * passed where a lazy-list content lambda is expected. All constructor values are handed unchanged
 * to the section composables. The two MutableState values are shared between several items, so a
 * change made in one item is seen by the others that read the same state. The Fibonacci, pivot,
 * pattern and crypto items are added only when their data or category allows it.
 */
package app.scanner.ui

import com.syririx.scanner.data.model.Analysis
import com.syririx.scanner.data.model.Detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * expandedState reaches the interval selector, the second ReportContentLambda and
 * ReportChatMessage. periodState reaches the first ReportContentLambda and DetailSectionContent.
 */
internal class AnalysisDetailContent(
    private val detail: Detail,
    private val category: String,
    private val analysis: Analysis,
    private val timeframe: String,
    private val expandedState: MutableState<Boolean>,
    private val showDetails: Boolean,
    private val navController: NavController,
    private val periodState: MutableState<String>,
    private val resource: Resource
) : Function1<LazyListScope, Unit> {
    /**
     * Items are appended in call order, so the order of the calls below is the order shown on
     * screen.
     */
    override fun invoke(scope: LazyListScope) {
        // AnalysisSectionContent appears twice: LEVELS_AND_ALERT opens the list and
        // INTELLIGENCE_AND_TRADE_PLAN comes near the end.
        scope.item {
            AnalysisSectionContent(
                section = AnalysisSection.LEVELS_AND_ALERT,
                analysis = analysis,
                symbol = category,
                currency = timeframe
            )
        }
        scope.item {
            IntervalSelectorItem(
                expandedState = expandedState,
                showDetails = showDetails,
                navController = navController
            )
        }
        scope.item {
            ReportContentLambda(
                category = category,
                periodState = periodState
            )
        }
        scope.item {
            DetailSectionContent(
                resource = resource,
                detail = detail,
                periodState = periodState
            )
        }
        scope.item {
            ReportContentLambda(
                expandedState = expandedState,
                analysis = analysis
            )
        }
        scope.item {
            SmcSectionContent(
                detail = detail,
                category = category,
                timeframe = timeframe
            )
        }
        
        // Reading the property into a local val gives the item lambda one fixed non-null value to
        // capture; a null value adds no item at all.
        val fibonacci = detail.fibonacci
        if (fibonacci != null) {
            scope.item {
                // The trailing () invokes whatever FibonacciSectionLambda(...) returns, inside the
                // item's composable scope.
                FibonacciSectionLambda(
                    fibonacci = fibonacci,
                    symbol = category,
                    suffix = timeframe, kind = 0
                )()
            }
        }

        val pivots = detail.pivots
        if (pivots != null) {
            scope.item {
                SupportResistanceContent(
                    category = category,
                    timeframe = timeframe,
                    pivots = pivots
                )
            }
        }
        scope.item {
            OutcomeDriversContent(
                locked = showDetails,
                detail = detail
            )
        }
        
        // An empty pattern list adds no item rather than an empty section.
        if (detail.patterns.isNotEmpty()) {
            scope.item {
                PatternsContent(
                    detail = detail, kind = 0
                ).PatternsSection()
            }
        }
        scope.item {
            TimingSectionContent(
                locked = showDetails,
                detail = detail,
                category = category,
                timeframe = timeframe
            )
        }
        scope.item {
            AnalysisSectionContent(
                section = AnalysisSection.INTELLIGENCE_AND_TRADE_PLAN,
                analysis = analysis,
                symbol = category,
                currency = timeframe
            )
        }
        // The comparison is exact and case-sensitive, so only the category "crypto" adds this
        // item.
        if (category == "crypto") {
            scope.item {
                CryptoSectionContent(
                    locked = showDetails,
                    detail = detail
                )
            }
        }
        scope.item {
            ReportChatMessage(
                navController = navController,
                category = category,
                timeframe = timeframe,
                expandedState = expandedState
            )
        }
        scope.item {
            // Always the last item, after every conditional section.
            DisclaimerText()
        }
    }
}
