package app.scanner.ui

import com.syririx.scanner.data.model.Analysis
import com.syririx.scanner.data.model.Detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * Builds the analysis detail list in a fixed order. It is passed where a LazyListScope lambda is
 * expected.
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
     * Items have no keys, so they are identified by position. When an optional section appears or
     * disappears, every item after it moves to a new index.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item {
            AnalysisSectionContent(
                section = AnalysisSection.LEVELS_AND_ALERT,
                analysis = analysis,
                symbol = category,
                currency = timeframe
            )
        }
        LazyColumn.item {
            IntervalSelectorItem(
                expandedState = expandedState,
                showDetails = showDetails,
                navController = navController
            )
        }
        LazyColumn.item {
            ReportContentLambda(
                category = category,
                periodState = periodState
            )
        }
        LazyColumn.item {
            DetailSectionContent(
                resource = resource,
                detail = detail,
                periodState = periodState
            )
        }
        LazyColumn.item {
            ReportContentLambda(
                expandedState = expandedState,
                analysis = analysis
            )
        }
        LazyColumn.item {
            SmcSectionContent(
                detail = detail,
                category = category,
                timeframe = timeframe
            )
        }
        
        // Copied to a local so the non-null check holds inside the item lambda. A property read
        // again there could not be smart-cast.
        val fibonacci = detail.fibonacci
        if (fibonacci != null) {
            LazyColumn.item {
                FibonacciSectionLambda(
                    fibonacci = fibonacci,
                    symbol = category,
                    suffix = timeframe, kind = 0
                )()
            }
        }

        val pivots = detail.pivots
        if (pivots != null) {
            LazyColumn.item {
                SupportResistanceContent(
                    category = category,
                    timeframe = timeframe,
                    pivots = pivots
                )
            }
        }
        LazyColumn.item {
            OutcomeDriversContent(
                locked = showDetails,
                detail = detail
            )
        }
        
        // An empty pattern list adds no item at all, rather than an empty section.
        if (detail.patterns.isNotEmpty()) {
            LazyColumn.item {
                PatternsContent(
                    detail = detail, kind = 0
                ).PatternsSection()
            }
        }
        LazyColumn.item {
            TimingSectionContent(
                locked = showDetails,
                detail = detail,
                category = category,
                timeframe = timeframe
            )
        }
        LazyColumn.item {
            AnalysisSectionContent(
                section = AnalysisSection.INTELLIGENCE_AND_TRADE_PLAN,
                analysis = analysis,
                symbol = category,
                currency = timeframe
            )
        }
        // Exact match: only the lower-case "crypto" category gets this section.
        if (category == "crypto") {
            LazyColumn.item {
                CryptoSectionContent(
                    locked = showDetails,
                    detail = detail
                )
            }
        }
        LazyColumn.item {
            ReportChatMessage(
                navController = navController,
                category = category,
                timeframe = timeframe,
                expandedState = expandedState
            )
        }
        // Always the last item, after every optional section.
        LazyColumn.item {
            DisclaimerText()
        }
    }
}
