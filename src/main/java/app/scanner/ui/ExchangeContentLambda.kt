/*
 * Renders one piece of exchange content chosen by kind: a chip for each feature, the sign-up
 * button label, or a text section body. invoke casts the given scope and value to the types each
 * branch needs, so a mismatched kind, scope or value fails with a ClassCastException during
 * composition.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.syririx.scanner.data.model.Exchange
import com.syririx.scanner.data.model.TextSection
import app.promo.UiComponents
import app.theme.AppColors

// kind 0: feature chips, kind 1: sign-up button label, otherwise: text section body
class ExchangeContentLambda(
    private val kind: Int,
    private val value: Any,
) {

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> renderFeatures(scope as FlowRowScope)
            1 -> renderSignUp(scope as RowScope)
            else -> renderSection(scope as ColumnScope)
        }
    }

    @Composable
    fun renderFeatures(scope: FlowRowScope) {
        // Each feature string becomes one label in featureColor, in list order; an empty list
        // draws nothing.
        for (f in (value as Exchange).features) UiComponents.renderPlanLabel(f, AppColors.featureColor)
    }


    @Composable
    fun renderSignUp(scope: RowScope) {
        Text("Sign up on ${(value as Exchange).name}")
    }


    @Composable
    fun renderSection(scope: ColumnScope) {
        Text((value as TextSection).body, style = MaterialTheme.typography.bodyLarge)
    }


}
