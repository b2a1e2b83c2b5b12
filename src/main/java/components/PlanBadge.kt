package components

import androidx.compose.runtime.Composable
import app.promo.UiComponents
import app.theme.AppColors

/** The plan badge: "Elite", "Premium" or the free plan's label. */
@Composable
fun PlanBadge(planLabel: String) {
    val color = when (planLabel.lowercase()) {
        "elite" -> AppColors.elite
        "premium" -> AppColors.premium
        else -> AppColors.muted
    }
    UiComponents.renderPlanLabel(planLabel, color)
}
