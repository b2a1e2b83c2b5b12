/*
 * Draws either a gold report list or a risk section, chosen by kind, with host and state left
 * untyped and cast per branch. Kind 0 treats host as a NavController and state as a String key,
 * while any other kind treats host as a RiskResult and state as a MutableState.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.promo.UiComponents
import com.syririx.scanner.data.model.GoldReport

class GoldReportLambda(
    private val useBtc: Boolean,
    private val host: Any,
    private val state: Any,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val report = arg as GoldReport
                // With useBtc true the origin is "BTC", otherwise it is "gold".
                val networkOrigin = if (useBtc) "BTC" else "gold"
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    renderGoldCard(
                        r = report,
                        navController = host as NavController,
                        earth = useBtc,
                        networkOrigin = networkOrigin,
                        guaranteeApiKey = state as String
                    )
                }
            }
            else -> UiComponents.renderSectionCard(
                earth = !useBtc,
                type = "risk_pro",
            ) {
                // This branch gives the section card the inverse of useBtc as earth, while kind 0
                // passes useBtc itself as earth.
                RiskProSection(host as RiskResult, state as MutableState<Any?>)
            }
        }
    }
}
