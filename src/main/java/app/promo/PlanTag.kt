package app.promo

import androidx.compose.runtime.Composable
import app.theme.AppColors

/** The text as a plan tag (ChatContent kind 1). */
@Composable
fun renderPlanTag(text: String) = UiComponents.renderPlanLabel(text, AppColors.primary)
